/*
 * Draws a round speed-limit sign: a white disc, a red ring and the limit as bold black text in the
 * middle. setSpeedLimit picks the text and visibility, and onSizeChanged records the view size and
 * base text size. onDraw paints from those fields, so the text is only centred and sized once a
 * size change has been received. The TextView found in the inflated layout gates which text
 * setSpeedLimit shows.
 */
package pl.lorletix.libraries.uicomponents.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.lorletix.libraries.uicomponents.R;

import app.log2.AppLogger;

public class SpeedLimitView extends LinearLayout {

	private Context context;

	private int viewHeight;
	private int viewWidth;
	
	private PointF center;
	private Paint paint;

	private int speedLimit = 50;
	private float textSize;
	
	private Rect textBounds = new Rect();
	private String text = "?";

	private boolean visible;
	private boolean otherDrawing;
	
	private TextView speedLimitTextView;

	public SpeedLimitView(Context context) {
		super(context);
		this.context = context;
		// A view built in code is not inflated from XML, so onFinishInflate is called by hand to
		// inflate the child layout and turn drawing on.
		this.onFinishInflate();
		this.initPaint();
	}

	public SpeedLimitView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.initPaint();
	}
	
	private void initPaint() {
		this.center = new PointF();
		this.paint = new Paint();
		this.paint.setAntiAlias(true);
		this.paint.setStrokeWidth(5);
	}
	
    public boolean isVisible() {
        return this.visible;
    }
	
    public int getSpeedLimit() {
        return this.speedLimit;
    }
	
    public String getText() {
        return this.text;
    }

	@Override
	public void onDraw(Canvas canvas) {

		// Biała wypełniona kula
		// Czerwony kontur
		super.onDraw(canvas);
		if (paint == null)
			return;
		center.x = getWidth() / 2.0f;
		center.y = getHeight() / 2.0f;
		// The disc fits the shorter side, and the ring width is a seventh of that radius; for
		// example, 140x100 gives radius 50 and width about 7.14.
		final float radius = Math.min(center.x, center.y);
		final float strokeWidth = radius / 7.0f;

		paint.setStyle(Style.FILL);
		paint.setColor(Color.WHITE);
		canvas.drawCircle(center.x, center.y, radius, paint);

		// circle
		paint.setStyle(Style.STROKE);
		paint.setColor(context.getResources().getColor(R.color.redStrokeSpeedLimit));

		paint.setStrokeWidth(strokeWidth);
		// A stroke is centred on its path, so shrinking the radius by half the stroke width keeps
		// the whole ring inside the white disc.
		canvas.drawCircle(center.x, center.y, radius - strokeWidth / 2, paint);

		// Three-digit limits get 85% of the base size so they fit inside the ring.
		if (speedLimit >= 100)
			paint.setTextSize(textSize * 0.85f);
		else
			paint.setTextSize(textSize);
		paint.getTextBounds(text, 0, text.length(), textBounds);

		// center text
		final float x = viewWidth / 2 - paint.measureText(text) / 2.0f;
		// The baseline sits half the text height below the middle, so the glyphs appear vertically
		// centred.
		final float y = viewHeight / 2 + (textBounds.bottom - textBounds.top) / 2;

		paint.setColor(Color.BLACK);
		paint.setStyle(Style.FILL);
		paint.setStrokeWidth(1);
		paint.setFakeBoldText(true);
		canvas.drawText(text, x, y, paint);
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();

		try {

			LayoutInflater inflater = LayoutInflater.from(context);
			inflater.inflate(R.layout.speed_limit_view, this);

			// LinearLayout skips onDraw unless this flag is cleared, so without it the sign would
			// never be painted.
			this.setWillNotDraw(false);

			speedLimitTextView = (TextView) this.findViewById(R.id.speedLimitTv);

		} catch (Exception ex) {
			AppLogger.logException(ex);
		}
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		viewWidth = w;
		viewHeight = h;
		// The base text size is 55% of the height; for example, 100 px gives 55 px.
		textSize = h * 0.55f;
	}
	
	public void setOtherDrawing(boolean otherDrawing) {
		this.otherDrawing=otherDrawing;
	}

	public void setSpeedLimit(int speed) {
		speedLimit = speed;
		// When the TextView is present, a positive limit shows its number. Otherwise the view is
		// hidden unless otherDrawing is set. With otherDrawing set, any value except -666 shows
		// "?", and -666 leaves the text and visibility unchanged.
		if (speedLimitTextView != null && speedLimit > 0) {
			text = String.valueOf(speedLimit);
			setVisibility(VISIBLE);
		} else if(!otherDrawing) {
			setVisibility(GONE);
		} else if(speedLimitTextView != null && speedLimit!=-666){
			text = "?";
			setVisibility(VISIBLE);
		}

		invalidate();
	}

	//Ustawiane przez setSpeedLimit - NIE STOSOWAĆ modyfikowana zawartość zostanie nadpisana
	public void setText(String text) {
		this.text = text;
	}
	
	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		AppLogger.logDebug("SpeedLimitVisibility change");
		// visible is true only for VISIBLE; INVISIBLE and GONE both count as hidden.
		if (visibility == VISIBLE) {
			visible = true;
		} else
			visible = false;
	}

}
