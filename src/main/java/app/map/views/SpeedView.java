package app.map.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.log2.AppLogger;
import pl.lorletix.pelnodex.mobi.android.common.App;
import pl.lorletix.pelnodex.mobi.android.core.R;

/**
 * Class responsible for displaying current speed.
 *
 */
public class SpeedView extends View {
	
	/**
	 * Current speed variable.
	 */
	private int speed = 0;
	
	/**
	 * Identifier of the most recently started animation.
	 */
	private int animationId = 0;
	
	/**
	 * Bitmap with speed view's background
	 */
	private Bitmap backgroundBitmap;
	
	/**
	 * Bitmap with speed view's start "point"
	 */
	private Bitmap startBitmap;
	
	/**
	 * Bitmap with speed view's slider
	 */
	private Bitmap sliderBitmap;
	
	/**
	 * Bitmap paint object
	 */
	private Paint bitmapPaint;
	
	/**
	 * Text paint object
	 */
	private Paint textPaint;
	
	/**
	 * Width of the background bitmap.
	 */
	private int bitmapWidth;
	
	/**
	 * Height of the background bitmap.
	 */
	private int bitmapHeight;
	
	/**
	 * Current view scale
	 */
	private float scale;
	
	/**
	 * Application context
	 */
	private Context context;

	/**
	 * Constructor
	 * @param context Application context
	 */
	public SpeedView(Context context) {
		super(context);

		this.context = context;
		
		init();
	}
	
	/**
	 * Constructor
	 * @param context Application context
	 * @param attrs attributes from xml
	 */
	public SpeedView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.context = context;
		
		init();
	}
	
	/**
	 * Method for initialization.
	 */
	private void init() {
		AppLogger.logDebug("Inicjalizacja pierdolnika");
		
		// Sizes are written as pixels at 480 dpi and divided by this. At 240 dpi scale is 2, so
		// the text size is 55.5.
		scale = 480f / App.getContext().getResources().getDisplayMetrics().densityDpi;
		
		backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.speedview_background);
		startBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.speedview_start);
		sliderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.speedview_slider);
		
		bitmapPaint = new Paint();
		bitmapPaint.setAntiAlias(true);
		bitmapPaint.setFilterBitmap(true);
		
		textPaint = new Paint();
		textPaint.setColor(Color.WHITE);
		textPaint.setAntiAlias(true);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(111f / this.scale);

		textPaint.setShadowLayer(3.0f, 2, 2, 0xc0000000);
	}
	
	/**
	 * Animates the displayed speed step by step to the given value.
	 * @param speed desired speed
	 */
	public void animateTo(final int speed) {
		// The animation starts from whatever speed is current when it is called.
		final int start = this.speed;
		final int delta = Math.abs(start - speed);
		// This spreads the steps over about one second. A delta of 50 gives 20 ms per step; a
		// delta of 0 never sleeps.
		final long delay = (long) (1000f / delta);
		final boolean up = start < speed;
		final int id;
		synchronized (this) {
			id = ++animationId;
		}
		
		// Runs on its own thread, which is why it updates through setUiSpeed. Each call starts a
		// separate thread; an older thread stops once a newer animation has started.
		Runnable runnable = new Runnable() {
			public void run() {
				int localSpeed = start;
				
				if (delta == 0) {
					setAnimatedSpeed(id, localSpeed);
					return;
				}
				
				while (true) {
					if (up) {
						localSpeed++;
					} else {
						localSpeed--;
					}
					
					if (!setAnimatedSpeed(id, localSpeed)) {
						break;
					}
					
					if (localSpeed == speed) {
						break;
					}
					
					try {
						Thread.sleep(delay);
					} catch (InterruptedException e) {
						// An interrupt leaves the view at the intermediate speed it had reached.
						break;
					}
				}
			}
		};
		
		new Thread(runnable).start();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		AppLogger.logDebug("onDraw Pierdolnik - " + this.getLeft() + ", " + this.getTop() + ", " + this.getRight() + ", " + this.getBottom());
		
		bitmapWidth = backgroundBitmap.getWidth();
		bitmapHeight = backgroundBitmap.getHeight();
		
		canvas.drawBitmap(backgroundBitmap, 0f, 0f, bitmapPaint);
		canvas.drawBitmap(startBitmap, 0f, 0f, bitmapPaint);
		canvas.drawText(speed + "", bitmapWidth/2f - 3f, 201f / this.scale, this.textPaint);
		
		// Clipping to the top 205/scale pixels hides the slider below the arc.
		canvas.clipRect(0f, 0f, bitmapWidth, 205f / this.scale);
		
		// Speed 0 gives 179, 115 gives 89, and 230 gives -1.
		float angle = 180 - ( 1f + ((float) speed / 230f) * 180f );
		
		// An angle above 100 means speeds up to about 100. The slider is then limited to the left
		// half.
		if (angle > 100) {
			// clip half
			canvas.clipRect(0f, 0f, bitmapWidth/2f, 205f / this.scale);
		}
		
		Matrix matrix = new Matrix();
        // The pivot is (210, 206) at 480 dpi, scaled the same way as the text.
        matrix.setRotate(-angle, 210f / this.scale, 206f / this.scale);
		canvas.drawBitmap(sliderBitmap, matrix, bitmapPaint);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always exactly the size of the background bitmap
        int w = backgroundBitmap.getWidth();
        int h = backgroundBitmap.getHeight();
        setMeasuredDimension( w, h );
    }
	
	/**
	 * Sets speed and redraws the view.
	 * @param speed Desired speed.
	 */
	public void setSpeed(int speed) {
		this.speed = speed;
		
		// invalidate must run on the UI thread; other threads use setUiSpeed.
		invalidate();
	}
	
	/**
	 * Sets speed and posts a redraw, so it can be called off the UI thread.
	 * @param speed Desired speed.
	 */
	public void setUiSpeed(int speed) {
		this.speed = speed;
		
		postInvalidate();
	}
	
	/**
	 * Sets speed only if the given animation is still the most recent one.
	 * @param id animation identifier
	 * @param value speed to set
	 * @return false if a newer animation has started
	 */
	private synchronized boolean setAnimatedSpeed(int id, int value) {
		if (id != animationId) {
			return false;
		}
		setUiSpeed(value);
		return true;
	}
}
