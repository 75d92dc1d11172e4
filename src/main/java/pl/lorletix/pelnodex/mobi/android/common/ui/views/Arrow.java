/*
 * Draws a direction indicator inside the largest square centred in the view. The indicator is a
 * triangular head at the top of that square plus a shaft down to its bottom, with the canvas
 * rotated by direction degrees about the square's centre. When distance is 50 or less, a filled
 * circle is drawn instead. The constructors pick colour and size divisors from the isOnTopBar
 * attribute, and onSizeChanged turns those divisors into the head path, shaft start, circle radius
 * and stroke width. hide stops drawing until setDirection or setDistance is called.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import pl.lorletix.pelnodex.mobi.android.core.R;

public class Arrow extends View {

    private RectF bounds;

    private Paint paint;

    private Path arrowPath;

    private int color;

    /**
     * Degrees passed to Canvas.rotate; positive values turn the arrow clockwise on screen.
     */
    private int direction = 0;

    /**
     * Starts above the threshold of 50, so the arrow rather than the circle shows before the first
     * setDistance.
     */
    private int distance = 1000;

    private boolean visible = true;

    /**
     * Each divisor splits the square's side length; smaller divisors give a wider head, a longer
     * head or a thicker stroke.
     */
    private float baseDivisor;
    private float tipDivisor;
    private float strokeDivisor;
    private float circleRadius;
    private float shaftEnd;

    public Arrow(Context context) {
        super(context);

        bounds = new RectF();
        arrowPath = new Path();
        paint = new Paint();

        // A null attribute set selects the non-top-bar colour and divisors.
        setBackgroundColor(null);

        initPaint();
    }

    private void initPaint() {
        paint.setAntiAlias(true);
        paint.setColor(color);
    }

    public Arrow(Context context, AttributeSet attrs) {
        super(context, attrs);

        bounds = new RectF();
        arrowPath = new Path();
        paint = new Paint();

        setBackgroundColor(attrs);

        initPaint();
    }

    public Arrow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        bounds = new RectF();
        arrowPath = new Path();
        paint = new Paint();

        setBackgroundColor(attrs);

        initPaint();
    }

    private void setBackgroundColor(AttributeSet attrs) {
        // Reads the boolean isOnTopBar from the app namespace; when it is missing, false is used.
        boolean hasAttribute = attrs != null && attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "isOnTopBar", false);
        if (!hasAttribute) {
            // -1 is 0xFFFFFFFF as an ARGB int, which is opaque white.
            color = -1;
            strokeDivisor = 7.5f;
            baseDivisor = 4;
            tipDivisor = 2.2f;
        } else {
            color = getResources().getColor(R.color.white_four);
            strokeDivisor = 4f;
            baseDivisor = 2.9f;
            tipDivisor = 2f;
        }
    }

    /**
     * Instructs the view to hide the arrow.
     */
    public void hide() {
        visible = false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // After hide, nothing is drawn, not even the circle.
        if (!visible) {
            return;
        }

        if (distance > 50) {
            // The canvas rotates about the square's centre. The head tip sits at the square's top
            // and the shaft runs down to the square's bottom.
            canvas.rotate(direction, bounds.centerX(), bounds.centerY());
            canvas.drawLine(bounds.centerX(), shaftEnd, bounds.centerX(), bounds.bottom, paint);
            canvas.drawPath(arrowPath, paint);
        } else {
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), circleRadius, paint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Centres a square whose side is the shorter dimension. For example, w=100 and h=200 give
        // offset 50 and bounds (0,50,100,150).
        if (h > w) {
            int offset = (int) (h / 2.0 - w / 2.0);
            bounds = new RectF(0, offset, w, (offset + w));
        } else {
            int offset = (int) (w / 2.0 - h / 2.0);
            bounds = new RectF(offset, 0, (offset + h), h);
        }

        // Half the width of the head's base. With the non-top-bar divisors and a side of 100, this
        // is 25, the head base sits at top+45.45, the stroke is 13.33 and the circle radius is 20.
        float arrowBase = bounds.width() / baseDivisor;

        shaftEnd = bounds.top + bounds.width() / tipDivisor;

        arrowPath = new Path();
        arrowPath.setFillType(Path.FillType.EVEN_ODD);
        arrowPath.moveTo(bounds.centerX(), bounds.top);
        arrowPath.lineTo(bounds.centerX() + arrowBase, shaftEnd);
        arrowPath.lineTo(bounds.centerX() - arrowBase, shaftEnd);
        arrowPath.lineTo(bounds.centerX(), bounds.top);

        // Moves the shaft's start one pixel up, so the line begins inside the head rather than on
        // its base edge.
        shaftEnd -= 1;

        circleRadius = bounds.width() / 5;
        paint.setStrokeWidth(bounds.width() / strokeDivisor);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * Takes 0 to 255 and affects the head, shaft and circle alike, since all three share the
     * paint.
     */
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidate();
    }

    /**
     * Both setters also undo hide.
     */
    public void setDirection(int direction) {
        this.direction = direction;
        visible = true;
        invalidate();
    }

    public void setDistance(int distance) {
        this.distance = distance;
        visible = true;
        invalidate();
    }
}
