/*
 * Draws a line chart of spring-animated values with a horizontal grid in km steps, a rotated label
 * under each point, a tap tooltip and a touch marker. setChartData turns values into SpringPoint
 * objects, and frameCallback steps them on the UI thread every 20 ms, invalidating until all
 * report rest. onDraw paints the GridDrawable first, then the TouchMarker and Tooltip. All three
 * share points, labels and the current maximum through indexToX and valueToY. A tap hit-tests each
 * point against the marker radius, fills the tooltip and sets the grid highlight, while
 * AspectRatioMeasure keeps the view at a 4:3 width-to-height ratio.
 */
package app.map.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;

import app.core.runtime.config.AppConfig;
import app.log2.AppLogger;

import java.util.Locale;

public class ChartView extends View {
	/**
	 * Width divided by height, so a 600 px wide view gets 450 px of height when the height is
	 * free.
	 */
	private static final float DEFAULT_ASPECT_RATIO = 4f / 3;
	private static final int UNIT_DIP = TypedValue.COMPLEX_UNIT_DIP;
	/**
	 * Candidate grid steps are these times a power of ten: 1, 2, 5, 10, 20, 50, 100 and so on.
	 */
	private static final int[] TICK_MULTIPLIERS = {1, 2, 5};
	/**
	 * Upper bound on grid lines, counting the zero line, that getLineDistance accepts.
	 */
	private static final int MAX_TICK_COUNT = 7;
	
	private AspectRatioMeasure aspectMeasure = new AspectRatioMeasure(DEFAULT_ASPECT_RATIO);
	private Tooltip tooltip;
	/**
	 * Starts empty so drawing, measuring and touch handling work before any data is set.
	 */
	private SpringPoint[] points = new SpringPoint[0];
	private TouchMarker touchMarker;
	private GridDrawable grid;
	private String[] labels = new String[0];
	/**
	 * Animation loop: each run advances every point to the current animation clock and re-posts
	 * itself 20 ms later while any point is still moving. It always requests a redraw, so the
	 * final resting frame is drawn too.
	 */
	private Runnable frameCallback = new Runnable() {
		// this method is called every frame
		@Override
		public void run() {
			long currentTime = AnimationUtils.currentAnimationTimeMillis();
			boolean needAnotherDraw = false;
			for (SpringPoint point : points) {
				point.step(currentTime);
				if (!point.isAtRest()) {
					needAnotherDraw = true;
				}
			}
			if (needAnotherDraw) {
				postDelayed(this, 20);
			}
			ChartView.this.invalidate();
		}
	};

	/**
	 * Touch feedback drawn at the last ACTION_DOWN position: two translucent white circles sized
	 * from the system touch and edge slop, plus a red dot. Its radius also sets the hit area for
	 * points in onTouchEvent.
	 */
	public class TouchMarker extends Drawable {
		private float touchX;
		private float touchY;
		private Paint paint = new Paint();
		private int touchSlop;
		private int edgeSlop;
		
		public TouchMarker() {
			paint.setStyle(Paint.Style.FILL);
			paint.setAntiAlias(true);
			paint.setStrokeWidth(dpToPx(2));
			ViewConfiguration vc = ViewConfiguration.get(ChartView.this.getContext());
			touchSlop = vc.getScaledTouchSlop();
			edgeSlop = vc.getScaledEdgeSlop();
		}
		
		/**
		 * For example, a scaled touch slop of 24 px gives a 16 px radius.
		 */
		public float getRadius() {
			return touchSlop / 1.5f;
		}
		
		public void setPosition(float x, float y) {
			touchX = x;
			touchY = y;
		}
		
		@Override
		public void draw(final Canvas canvas) {
			if (this.isVisible()) {
				paint.setColor(0x80FFFFFF);
				canvas.drawCircle(touchX, touchY, getRadius(), paint);
				canvas.drawCircle(touchX, touchY, edgeSlop / 2f, paint);
				paint.setColor(0xFFFF0000);
				canvas.drawPoint(touchX, touchY, paint);
			}
		}
	
		@Override
		public int getOpacity() {
			return PixelFormat.OPAQUE;
		}
	
		@Override
		public void setAlpha(int alpha) {}
	
		@Override
		public void setColorFilter(final ColorFilter cf) {}
	}
	
	/**
	 * Rounded grey box with white text, drawn at an offset set by onTouchEvent. updateBounds must
	 * run after setText, because bounds are only recomputed there and draw clips to them.
	 */
	public class Tooltip extends Drawable {
		private String text = "";
		private RectF bounds = new RectF();
		private Paint backgroundPaint = new Paint();
		private Paint textPaint;
		private FontMetrics fontMetrics;
		private float paddingLeft;
		private float paddingRight;
		private float paddingTop;
		private float paddingBottom;
		private float offsetX;
		private float offsetY;
		
		public Tooltip() {
			backgroundPaint.setColor(0xFFBCBCBC);
			backgroundPaint.setStrokeWidth(2);
			backgroundPaint.setStyle(Paint.Style.FILL);
			backgroundPaint.setAntiAlias(true);
			
			textPaint = new Paint();
			textPaint.setStyle(Paint.Style.FILL);
			textPaint.setColor(Color.WHITE);
			textPaint.setTextAlign(Paint.Align.LEFT);
			textPaint.setAntiAlias(true);
			textPaint.setTextSize(spToPx(13));
			
			// Captured once for the fixed text size; updateBounds and draw rely on it matching
			// textPaint.
			fontMetrics = textPaint.getFontMetrics();
			paddingLeft = dpToPx(4);
			paddingRight = dpToPx(4);
			paddingTop = dpToPx(4);
			paddingBottom = dpToPx(4);
		}
		
		public int getBoundsHeight() {
			return (int)bounds.height();
		}
		
		public int getBoundsWidth() {
			return (int)bounds.width();
		}

		public void updateBounds() {
			float width = textPaint.measureText(text);
			// Height covers the font's ascent and descent, not the actual glyphs, so every text at
			// this size gets the same box height.
			float height = Math.abs(fontMetrics.ascent) + Math.abs(fontMetrics.descent);
			bounds.left = 0;
			bounds.top = 0;
			bounds.right = width + paddingLeft + paddingRight;
			bounds.bottom = height + paddingTop + paddingBottom;
		}
		
		public void setOffset(float x, float y) {
			offsetX = x;
			offsetY = y;
		}
		
		@Override
		public void draw(final Canvas canvas) {
			if (this.isVisible()) {
				canvas.save();
				canvas.translate(offsetX, offsetY);
				// Clipping to the local bounds keeps the rounded background and the text inside
				// the measured box.
				canvas.clipRect(new Rect((int)bounds.left, (int)bounds.top, (int)bounds.right, (int)bounds.bottom));
				canvas.drawRoundRect(bounds, dpToPx(3), dpToPx(3), backgroundPaint);
				// Baseline sits descent plus bottom padding above the box bottom, so descenders
				// stay inside the padding.
				canvas.drawText(text, paddingLeft, bounds.bottom - fontMetrics.descent - paddingBottom, textPaint);
				canvas.restore();
			}
		}
	
		public void setText(final String text) {
			this.text = text;
		}
		
		@Override
		public void setAlpha(int alpha) {
			backgroundPaint.setAlpha(alpha);
			textPaint.setAlpha(alpha);
		}
	
		@Override
		public int getOpacity() {
			return PixelFormat.OPAQUE;
		}
	
		@Override
		public void setColorFilter(final ColorFilter cf) {}
	}
	
	/**
	 * Derives the view size from measure specs at a fixed width-to-height ratio. Results are held
	 * as Integer so null marks not yet measured, and the getters throw IllegalStateException until
	 * measure has run.
	 */
	public class AspectRatioMeasure {
		private double aspectRatio;
		private Integer measuredWidth;
		private Integer measuredHeight;

		public AspectRatioMeasure(double aspectRatio) {
			this.aspectRatio = aspectRatio;
		}

		/**
		 * Check that the view has been measured
		 */
		private void checkMeasured(final Integer value) {
			if (value == null) {
				throw new IllegalStateException("You need run measure() before get measured width or height");
			}
		}

		private String modeName(int mode) {
			switch (mode) {
			case MeasureSpec.EXACTLY:
				return "EXACTLY";
			case MeasureSpec.AT_MOST:
				return "AT_MOST";
			case MeasureSpec.UNSPECIFIED:
			default:
				return "UNSPECIFIED";
			}
		}

		/**
		 * Return measured height
		 */
		public int getMeasuredHeight() {
			checkMeasured(measuredHeight);
			return measuredHeight.intValue();
		}

		/**
		 * Return measured width
		 */
		public int getMeasuredWidth() {
			checkMeasured(measuredWidth);
			return measuredWidth.intValue();
		}

		/**
		 * Computes width and height from the measure specs, keeping the aspect ratio
		 * where a dimension is not fixed.
		 */
		private void measureSpecs(int widthMeasureSpec, int heightMeasureSpec, double aspectRatio) {
			int measureWidthMode = MeasureSpec.getMode(widthMeasureSpec);
			int measureHeightMode = MeasureSpec.getMode(heightMeasureSpec);
			int widthSize = MeasureSpec.getSize(widthMeasureSpec);
			int heightSize = MeasureSpec.getSize(heightMeasureSpec);

			// Both sizes fixed: the ratio is ignored.
			if (measureHeightMode == MeasureSpec.EXACTLY && measureWidthMode == MeasureSpec.EXACTLY) {
				measuredWidth = widthSize;
				measuredHeight = heightSize;
			} else if (measureHeightMode == MeasureSpec.EXACTLY) {
				// Height fixed: width is the ratio width capped by the width size, and height is
				// then recomputed from that width, so it may end below the fixed size. For
				// example, exact height 600 and width 400 give width min(400, 800) = 400 and
				// height 300.
				measuredWidth = (int) Math.min(widthSize, heightSize * aspectRatio);
				measuredHeight = (int) (measuredWidth / aspectRatio);
			} else if (measureWidthMode == MeasureSpec.EXACTLY) {
				measuredWidth = widthSize;
				// Width fixed: height follows from it, so 800 wide gives 600 high at 4:3.
				measuredHeight = (int) (widthSize / aspectRatio);
			} else { // both are AT_MOST or UNSPECIFIED
				// Neither fixed: take the largest ratio box that fits both sizes. For 1000 x 600
				// at 4:3, 1000 > 800, so height is 600 and width is 800.
				if (widthSize > heightSize * aspectRatio) {
					measuredHeight = heightSize;
					measuredWidth = (int) (measuredHeight * aspectRatio);
				} else {
					measuredWidth = widthSize;
					measuredHeight = (int) (measuredWidth / aspectRatio);
				}
			}
			AppLogger.logDebug(String.format(Locale.getDefault(), "ChartView - ViewAspectRatio(%.6f) - (%d, %d) -> (%d, %d) [%s, %s]", aspectRatio, widthSize, heightSize, measuredWidth, measuredHeight, modeName(measureWidthMode), modeName(measureHeightMode)));
		}

		/**
		 * Measure with the configured aspect ratio
		 */
		public void measure(int widthMeasureSpec, int heightMeasureSpec) {
			measureSpecs(widthMeasureSpec, heightMeasureSpec, aspectRatio);
		}
	}

	/**
	 * Draws the grid, the polyline through the animated points, a red dot per point, each label
	 * rotated under its point and an optional highlighted point. A highlightIndex of -1 means no
	 * highlight.
	 */
	public class GridDrawable extends Drawable {
		private Paint paint = new Paint();
		private int highlightIndex;

		public GridDrawable() {
			paint.setAntiAlias(true);
		}

		public void clearHighlight() {
			highlightIndex = -1;
		}

		public void setHighlight(int index) {
			highlightIndex = index;
		}

		@Override
		public void draw(final Canvas canvas) {
			// draw grid with labels
			float maxValue = computeMaxValue((ChartView.this.points));
			int lineDistance = ChartView.this.getLineDistance(maxValue);
			// The paint is shared across the whole draw and ends in STROKE style, so its style,
			// size and colour are reset here each time.
			paint.setStyle(Paint.Style.FILL);
			paint.setTextAlign(Paint.Align.LEFT);
			paint.setStrokeWidth(dpToPx(1));
			paint.setTextSize(spToPx(10));
			paint.setColor(0xFFBCBCBC);
			// Draws one line per lineDistance step from 0 up to maxValue. With maxValue 23 the
			// step is 5, so lines fall at 0, 5, 10, 15 and 20.
			for (int position = 0; position <= maxValue; position = position + lineDistance) {
				float y = ChartView.this.valueToY(position, maxValue);
				canvas.drawLine(0, y, ChartView.this.getWidth(), y, paint);
				canvas.drawText(String.valueOf(position) + " km", ChartView.this.getPaddingLeft() / 3f, y - 4, paint);
			}
			// Points and labels are drawn only when both arrays are non-empty and the same length.
			// A data update without matching labels therefore shows only the grid.
			if (points.length > 0 && labels.length > 0 && points.length == labels.length) {
				Path path = new Path();
				for (int i = 0; i < points.length; i++) {
					float x = ChartView.this.indexToX(i);
					float y = ChartView.this.valueToY(points[i].getPosition(), maxValue);
					// Pivot of the rotated label: x is half a text size past the point's x, and y
					// is the view height less the label width.
					float labelTextX = ChartView.this.getHeight() - paint.measureText(labels[i]);
					float labelTextY = x + (paint.getTextSize() / 2);

					// Draw the chart.
					if (i == 0) {
						path.moveTo(x, y);
					} else {
						path.lineTo(x, y);
					}

					// draw labels
					// setup text rotation to 90 deg and draw the text there
					canvas.save();
					// Rotating -90 degrees about the pivot with right-aligned text makes the label
					// read bottom to top, running from the pivot down to the bottom edge of the
					// view.
					canvas.rotate(-90, labelTextY, labelTextX);
					if (highlightIndex == i) {
						paint.setColor(0xFFE1E1E1);
					} else {
						paint.setColor(0xFFBCBCBC);
					}
					paint.setStrokeWidth(dpToPx(1));
					paint.setTextAlign(Paint.Align.RIGHT);
					canvas.drawText(labels[i], labelTextY, labelTextX, paint);
					canvas.restore();

					// draw chart points
					paint.setColor(0xFFED2E33);
					// Setting the point colour here means the next label's colour is chosen again
					// at the top of the loop.
					canvas.drawCircle(x, y, dpToPx(3.5f), paint);
				}
				// The path is stroked after the loop, so the line lies over the dots drawn inside
				// it.
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(dpToPx(2));
				paint.setColor(0xFFED2E33);
				canvas.drawPath(path, paint);
				paint.setShadowLayer(0, 0, 0, 0);
				// draw highlighted chart point
				if (highlightIndex != -1) {
					// The paint is still in STROKE style here, so the highlight is a light 2 dp
					// ring around the point. highlightIndex must index points; it is set only by
					// onTouchEvent and is cleared whenever data or labels change.
					paint.setColor(0xFFE1E1E1);
					float x = ChartView.this.indexToX(highlightIndex);
					float y = ChartView.this.valueToY(points[highlightIndex].getPosition(), maxValue);
					canvas.drawCircle(x, y, dpToPx(3.5f), paint);
				}
			}
		}

		@Override
		public int getOpacity() {
			return PixelFormat.OPAQUE;
		}

		@Override
		public void setAlpha(final int alpha) {}

		@Override
		public void setColorFilter(final ColorFilter cf) {}
	}
	
	/**
	 * One animated value moving toward its target as a damped spring; position is what gets drawn.
	 * Each setter also resets lastTime, so the next step measures elapsed time from that call.
	 */
	public class SpringPoint {
		private static final float REST_THRESHOLD = 0.01f;
		private long lastTime;
		private float position;
		private float target;
		private float stiffness;
		private float damping;
		private float velocity;
	
		public SpringPoint(float springiness, float dampingRatio) {
			stiffness = springiness;
			// Critical damping is 2 times sqrt(k), scaled here by the ratio. For k 70 and ratio
			// 0.3 that is 2 * 0.3 * 8.37, about 5.02.
			damping = 2.0f * dampingRatio * (float)Math.sqrt(springiness);
			position = 0;
		}
	
		public float getPosition() {
			return position;
		}
	
		public float getTarget() {
			return target;
		}
	
		public float getVelocity() {
			return velocity;
		}
		
		public boolean isAtRest() {
			// Rest needs a speed under 0.01 and a target less than 0.01 above the position.
			return Math.abs(velocity) < REST_THRESHOLD && (target - position) < REST_THRESHOLD;
		}
	
		public void setPosition(float position, long time) {
			this.position = position;
			lastTime = time;
		}
	
		public void setTarget(float target, long time) {
			this.target = target;
			lastTime = time;
		}
	
		public void setVelocity(float velocity, long time) {
			this.velocity = velocity;
			lastTime = time;
		}
	
		public void step(long currentTime) {
			// Elapsed time is capped at 50 ms and converted to seconds, so a long pause between
			// frames counts as at most a 0.05 s step.
			float length = Math.min(currentTime - lastTime, 50) / 1000.0f;
			float diff = position - target;
			float acceleration = -stiffness * diff;
			acceleration -= damping * velocity;
			// Velocity is updated first, and the new velocity then moves the position.
			velocity += acceleration * length;
			position += velocity * length;
			lastTime = currentTime;
		}
	}

	public ChartView(final Context context) {
		this(context, null);
	}

	public ChartView(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Tooltip alpha 192 of 255 makes it about three quarters opaque; the touch marker stays hidden
	 * until a touch.
	 */
	public ChartView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		tooltip = new Tooltip();
		tooltip.setAlpha(192);
		touchMarker = new TouchMarker();
		touchMarker.setVisible(false, false);
		grid = new GridDrawable();
	}
	
	private float dpToPx(float dp) {
		Resources r = getResources();
		return TypedValue.applyDimension(UNIT_DIP, dp, r.getDisplayMetrics());
	}
	
	private float spToPx(float sp) {
		Resources r = getResources();
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, r.getDisplayMetrics());
	}
	
	/**
	 * Picks the first step, in order 1, 2, 5 times a power of ten, whose line count ceil(max /
	 * step) + 1 is at most MAX_TICK_COUNT. For max 23, step 1 gives 24 lines, step 2 gives 13 and
	 * step 5 gives 6, so it returns 5; max 0 returns 1.
	 */
	private int getLineDistance(float maxValue) {
		AppLogger.logDebug("ChartView - getLineDistance(" + maxValue + ")");
		int multiplierIndex = 0;
		int multiplier = 1;
		while (true) {
			int lineDist = TICK_MULTIPLIERS[multiplierIndex] * multiplier;
			int height = (int)Math.ceil(maxValue / (float)lineDist) + 1;
			if (height >= 1 && height <= MAX_TICK_COUNT) {
				return lineDist;
			}
			multiplierIndex += 1;
			if (multiplierIndex == TICK_MULTIPLIERS.length) {
				multiplier *= 10;
				multiplierIndex = 0;
			}
		}
	}
	
	/**
	 * Returns the largest current position, or 0 when there are no points. It scales the y axis
	 * and is recomputed on every draw and touch as the springs move.
	 */
	private float computeMaxValue(SpringPoint[] points) {
		float maxValue = 0;
		if (points.length > 0) {
			maxValue = points[0].getPosition();
			for (int i = 1; i < points.length; i++) {
				if (points[i].getPosition() > maxValue) {
					maxValue = points[i].getPosition();
				}
			}
		}
		return maxValue;
	}
	
	private float indexToX(float index) {
		// Plot width leaves three times the left padding for the grid labels. With width 400 and
		// both paddings 10 the plot is 360 wide, and point 2 of 4 lands at 2 / 4 * 360 + 30 = 210.
		// Dividing by the point count keeps the last point short of the right edge.
		float width = this.getWidth() - getPaddingLeft() * 3 - getPaddingRight();
		return index / points.length * width + getPaddingLeft() * 3;
	}
	
	private float valueToY(float value, float maxValue) {
		float drawYScope = this.getHeight() - getPaddingTop() - getPaddingBottom();
		// Scales the value so maxValue reaches the top padding and 0 the bottom. Height 200,
		// paddings 10 and value 50 of 100 give 180 - 90 + 10 = 100. When maxValue is 0 the raw
		// value is used unscaled.
		float valueY = (maxValue > 0) ? ((value / maxValue) * drawYScope) : value;
		valueY = drawYScope - valueY + getPaddingTop();
		return valueY;
	}
	
	private boolean isInsideCircle(float x, float y, float c_x, float c_y, float radius) {
		float dx = c_x - x;
		float dy = c_y - y;
		// Comparing squared distances avoids a square root, and a point exactly on the circle
		// counts as inside.
		return Float.compare(dx * dx + dy * dy, radius * radius) <= 0;
	}

	@Override
	public void onDraw(final Canvas canvas) {
		grid.draw(canvas);
		// The touch marker is drawn only when this app-wide flag is on; touch handling runs either
		// way.
		if (AppConfig.pushEnabled) {
			touchMarker.draw(canvas);
		}
		tooltip.draw(canvas);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// An unspecified height carries no usable size, so it is replaced by the minimum height
		// plus padding before the ratio logic uses it.
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(getSuggestedMinimumHeight() + getPaddingTop() + getPaddingBottom(), MeasureSpec.UNSPECIFIED);
		}
		aspectMeasure.measure(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(aspectMeasure.getMeasuredWidth(), aspectMeasure.getMeasuredHeight());
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN: {
			float maxValue = computeMaxValue(points);
			// Points are tested in order and the first within the marker radius wins. Each miss
			// before it hides the tooltip and clears the highlight, so with no hit both end up
			// cleared.
			for (int i = 0; i < points.length; i++) {
				float pointX = indexToX(i);
				float pointY = valueToY(points[i].getPosition(), maxValue);
				if (isInsideCircle(pointX, pointY, x, y, touchMarker.getRadius())) {
					// The tooltip shows the current animated position truncated to an integer, so
					// 12.8 becomes 12 km.
					String text = String.valueOf(Float.valueOf(points[i].getPosition()).intValue()) + " km";
					tooltip.setText(text);
					// update bounds rect
					tooltip.updateBounds();
					// calculate the right position to draw the tooltip (based on the y position of the touch gesture)
					float tooltipY = (event.getY() + pointY > pointY + tooltip.getBoundsHeight()) ? pointY - tooltip.getBoundsHeight() - dpToPx(1.2f) : pointY + dpToPx(1.2f);
					// calculate the right position to draw the tooltip (based on the x position of the touch gesture)
					float tooltipX = (event.getX() + pointX > pointX + tooltip.getBoundsWidth() + getPaddingLeft() * 3)
						? pointX - tooltip.getBoundsWidth() - dpToPx(1.2f)
						: pointX + dpToPx(1.2f);
					// The y test reduces to touch y greater than the tooltip height; when true the
					// box goes above the point, otherwise below. Likewise, the box goes left of
					// the point when touch x exceeds the tooltip width plus three left paddings,
					// otherwise right.
					tooltip.setOffset(tooltipX, tooltipY);
					tooltip.setVisible(true, false);
					grid.setHighlight(i);
					// This leaves only the for loop; the marker update below still runs.
					break;
				} else {
					tooltip.setVisible(false, false);
					grid.clearHighlight();
				}
			}
			
			touchMarker.setPosition(x, y);
			touchMarker.setVisible(true, false);
			invalidate();
			// Consuming ACTION_DOWN keeps the following UP or CANCEL events coming to this view.
			return true;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			touchMarker.setVisible(false, false);
			// The marker hides at once but the redraw waits 400 ms, so it stays on screen briefly.
			// The tooltip and highlight remain until the next touch or data change.
			postInvalidateDelayed(400);
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}

	public void setChartData(Integer[] values) {
		long currentTime = AnimationUtils.currentAnimationTimeMillis();
		// A new array of springs is built when the count changes; otherwise the existing springs
		// are reused. Both branches set position and target to the new value, so points jump
		// straight to it.
		if (this.points == null || this.points.length != values.length) {
			AppLogger.logDebug("ChartView - set others without animation");
			this.points = new SpringPoint[values.length];
			for (int i = 0; i < values.length; i++) {
				this.points[i] = new SpringPoint(70, 0.3f);
				this.points[i].setPosition(values[i], currentTime);
				this.points[i].setTarget(values[i], currentTime);
			}
		} else {
			AppLogger.logDebug("ChartView - set other with animation");
			for (int i = 0; i < values.length; i++) {
				this.points[i].setPosition(values[i], currentTime);
				this.points[i].setTarget(values[i], currentTime);
			}
		}
		
		grid.clearHighlight();
		tooltip.setVisible(false, false);
		// Removing the callback before posting keeps a single frame-callback chain running.
		removeCallbacks(frameCallback);
		post(frameCallback);
	}
	
	/**
	 * Same flow as the Integer[] overload, without unboxing; there, a null element throws when
	 * unboxed.
	 */
	public void setChartData(float[] values) {
		long currentTime = AnimationUtils.currentAnimationTimeMillis();
		if (this.points == null || this.points.length != values.length) {
			AppLogger.logDebug("ChartView - set others without animation");
			this.points = new SpringPoint[values.length];
			for (int i = 0; i < values.length; i++) {
				this.points[i] = new SpringPoint(70, 0.3f);
				this.points[i].setPosition(values[i], currentTime);
				this.points[i].setTarget(values[i], currentTime);
			}
		} else {
			AppLogger.logDebug("ChartView - set other with animation");
			for (int i = 0; i < values.length; i++) {
				this.points[i].setPosition(values[i], currentTime);
				this.points[i].setTarget(values[i], currentTime);
			}
		}
		
		grid.clearHighlight();
		tooltip.setVisible(false, false);
		removeCallbacks(frameCallback);
		post(frameCallback);
	}
	
	public void setChartLabels(String[] labels) {
		// Labels are copied, so later changes to the caller's array do not affect drawing; a null
		// array throws here.
		this.labels = labels.clone();
		grid.clearHighlight();
		tooltip.setVisible(false, false);
		invalidate();
	}
}
