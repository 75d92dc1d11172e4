package app.map.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Path.FillType;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.log2.AppLogger;

public class NeedleView extends View {

    /*
     * Two shapes are displayed in the widget. The first one is the arrow - used when the direction is being displayed, that is
     * when the distance is bigger than 50. Otherwise a circle is drawn.
     */
	
	/**
	 * Current direction.
	 */
	private int m_direction = 0;
	
	/**
	 * Current distance from next turn.
	 */
	private int m_distance = 1000;
	
	/**
	 * Currently drawing.
	 */
	private boolean m_running = true;

	/**
	 * Fill paint object defining width and color
	 */
	private Paint fillPaint = new Paint();
	
	/**
	 * Stroke paint object defining width and color
	 */
	private Paint strokePaint = new Paint();
	
	/**
	 * Square drawing bounds centered in the view.
	 */
	private RectF m_bounds = new RectF();
	
	/**
	 * Arrow body that will be filled with color.
	 */
	private Path m_fillPath = new Path();
	
	/**
	 * Arrow body that will be stroked with color.
	 */
	private Path m_strokePath = new Path();
	
	/**
	 * Longer needle - needle that is in front of view, nearest to user. Coordinate in Y.
	 */
	private float m_topY;
	
	/**
	 * Shorter neeedle, being shorter so display it survives rotating. Coordinate in Y.
	 */
	private float m_bottomY;
	
	/**
	 * Inner circle radius.
	 */
	private float m_radius;
	

	/**
	 * Color's alpha.
	 * @param alpha Alpha value.
	 */
	public void setAlpha(int alpha) {
		// Alpha changes only the fill paint. Paint.setColor replaces alpha as well, so call this
		// after setColor.
		fillPaint.setAlpha(alpha);
		invalidate();
	}

	/**
	 * @param color to set
	 */
	public void setColor(int color){
		fillPaint.setColor(color);
		invalidate();
	}

	/**
	 * Sets direction.
	 * @param direction Direction value.
	 */
	public void setDirection(int direction) {
		// Setting a direction or distance resumes drawing after stop().
		m_direction = direction;
		m_running = true;
		invalidate();
	}
	
	/**
	 * Sets distance.
	 * @param distance Value.
	 */
	public void setDistance(int distance) {
		m_distance = distance;
		m_running = true;
		invalidate();
	}

	/**
	 * Constructor
	 * @param context application context
	 */
	public NeedleView(Context context) {
		super(context);

		initPaints();
	}

	/**
	 * Constructor
	 * @param context application context
	 * @param attrs attrs from xml
	 */
	public NeedleView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initPaints();
	}

	/**
	 * Constructor
	 * @param context application context
	 * @param attrs attrs from xml
	 * @param defStyle def style
	 */
	public NeedleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initPaints();
	}

	private void initPaints() {
		fillPaint.setAntiAlias(true);
		fillPaint.setColor(Color.WHITE);
	}

	public void stop(){
		m_running = false;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// After stop() nothing is drawn, leaving an empty view until a setter runs.
		if (!this.m_running) {			
			return;
		}
		
		// Above 50 the rotated arrow is drawn; at 50 or below, a circle.
		if (this.m_distance > 50) {
			// The angle is in degrees around the square's centre, so the arrow spins in place.
			canvas.rotate((float) this.m_direction, this.m_bounds.centerX(), this.m_bounds.centerY());
			// The black stroke goes first so the fill is painted over it.
			canvas.drawPath(m_strokePath, this.strokePaint);
			canvas.drawPath(this.m_fillPath, this.fillPaint);
			canvas.drawLine(this.m_bounds.centerX(), m_topY, this.m_bounds.centerX(), this.m_bounds.bottom - 5, strokePaint);
			canvas.drawLine(this.m_bounds.centerX(), m_bottomY, this.m_bounds.centerX(), this.m_bounds.bottom - 10, fillPaint);
		} else {
			// The black circle is 1.5 times the fill radius, leaving an outline around the fill.
			canvas.drawCircle(this.m_bounds.centerX(), this.m_bounds.centerY(), m_radius * 1.5f, this.strokePaint);
			canvas.drawCircle(this.m_bounds.centerX(), this.m_bounds.centerY(), m_radius, this.fillPaint);
		}
	}
	
	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		
		AppLogger.logDebug("size float: " + w + "_" + h + "_" + oldw + "_" + oldh);
		
		// This centres a square whose side is the shorter dimension. For w=300, h=200 it spans x
		// 50..250, y 0..200.
		if (h <= w) {
			m_bounds = new RectF( (int) (w/2f - h/2f), 0, (int)(w/2f - h/2f) + h, h );
		} else {
			m_bounds = new RectF( 0, (int) (h/2f - w/2f), w,  w + (int) (h/2f - w/2f) );
		}
		
		// The outer arrow's half-width is side/3, with its tip 4 below the square's top and its base
		// side/2 below that top. For a 200 side: about 66.7 and 100.
		float width = m_bounds.width()/3f;
		m_topY = m_bounds.top + m_bounds.width()/2f;
		
		m_strokePath = new Path();
		m_strokePath.setFillType(FillType.EVEN_ODD);
		m_strokePath.moveTo(m_bounds.centerX(), m_bounds.top + 4);
		m_strokePath.lineTo(m_bounds.centerX() + (width), m_topY);
		m_strokePath.lineTo(m_bounds.centerX() - (width), m_topY);
		m_strokePath.lineTo(m_bounds.centerX(), m_bounds.top + 4);

		strokePaint.setColor(Color.BLACK);
		strokePaint.setStrokeWidth(m_bounds.width()/3.5f);
		
		// The inner arrow is narrower and has a lower tip. For a 200 side its half-width is about
		// 44.4 and bottomY is about 90.9 below the square's top.
		width = m_bounds.width()/4.5f;
		m_bottomY = m_bounds.top + m_bounds.width()/2.2f;
		
		m_fillPath = new Path();
		m_fillPath.setFillType(FillType.EVEN_ODD);
		m_fillPath.moveTo(m_bounds.centerX(), m_bounds.top + 9);
		m_fillPath.lineTo(m_bounds.centerX() + (width), m_bottomY);
		m_fillPath.lineTo(m_bounds.centerX() - (width), m_bottomY);
		m_fillPath.lineTo(m_bounds.centerX(), m_bounds.top + 9);
		// This is lowered by 1 only after the path is built, so it shifts just the shaft line's
		// start.
		m_bottomY -= 1;
		
		// For a 200 side the radius is 40, and the fill stroke is about 26.7.
		m_radius = m_bounds.width()/5f;
		fillPaint.setStrokeWidth(m_bounds.width()/7.5f);
	}
}
