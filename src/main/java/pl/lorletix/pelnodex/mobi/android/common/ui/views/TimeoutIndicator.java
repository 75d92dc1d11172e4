/*
 * Draws a countdown as an arc inside a circle pinned to the bottom of the view, with the whole
 * seconds left written at its center. Callers set the starting seconds and then push the remaining
 * seconds; the arc sweeps clockwise from the top by the elapsed fraction. The circle and arc stay
 * transparent until setSecToFinish receives a positive value while the view is visible, and
 * setVisible(false) hides them along with the text.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import pl.lorletix.pelnodex.mobi.android.core.R;

/**
 * The type Timeout indicator.
 */
public class TimeoutIndicator extends View {

    private float radius;
    /**
     * Percent of the radius kept by the arc: 80 gives an arc radius of 0.8 r.
     */
    private static float arcInset = 80f;
    /**
     * Text size as a percent of the radius.
     */
    private static float textScale = 60f;

    private static int bgColor = 0xf0000f0f;
    private static int arcColor = 0xf0fff0f0;

    /**
     * When true, a background circle is drawn and the arc is a filled wedge; setStrokeStyle
     * switches to an outline arc with no circle.
     */
    private boolean filled = true;

    private static int textFillColor = 0xffffffff;
    private static int textStrokeColor = 0xff000000;

    private float secOnBegining;
    private float secToFinish;

    private PointF center = new PointF();
    private Paint bgPaint = new Paint();
    private Paint arcPaint;
    private Paint textPaint;
    private Rect textBounds;
    private RectF arcBounds;

    private String text;

    private boolean visible = true;

    /**
     * Instantiates a new Timeout indicator.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public TimeoutIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        bgPaint.setAntiAlias(true);
        bgPaint.setColor(bgColor);

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setColor(arcColor);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);

        textBounds = new Rect();

        arcBounds = new RectF();

        // Alpha is set after setColor because setColor also replaces the alpha with the color's
        // own; both paints start invisible.
        bgPaint.setAlpha(0);
        arcPaint.setAlpha(0);
    }

    /**
     * Instantiates a new Timeout indicator.
     *
     * @param context the context
     */
    public TimeoutIndicator(Context context) {
        super(context);

        bgPaint.setAntiAlias(true);
        bgPaint.setColor(bgColor);

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setColor(arcColor);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);

        textBounds = new Rect();

        arcBounds = new RectF();

        bgPaint.setAlpha(0);
        arcPaint.setAlpha(0);
    }

    public boolean isVisible() {
        return this.visible;
    }

    /**
     * Clearing filled also drops the background circle, since onDraw draws it only when filled.
     */
    public void setStrokeStyle() {
        this.filled = false;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(getResources().getDimension(R.dimen.timeout_indicator_stroke));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        center.x = getWidth() / 2;
        center.y = getHeight() / 2;
        // radius is half the smaller side, and the center moves to height - radius: a 200x300
        // view gives radius 100 at (100, 200), so the circle touches the bottom edge.
        if (center.x < center.y) {
            radius = center.x;
        } else {
            radius = center.y;
        }
        center.y = getHeight() - radius;

        if (filled) {
            canvas.drawCircle(center.x, center.y, radius, bgPaint);
        }
        // ins is 0.2 r, so r = 100 shrinks the arc box by 20 on each side. The sweep divides by
        // secOnBegining, which must be nonzero before drawing: 10 s in total with 4 left sweeps
        // 360 × 0.6 = 216 degrees, starting at 270, the top.
        float ins = radius - radius * 0.01f * arcInset;
        arcBounds.top = center.y - radius + ins;
        arcBounds.bottom = center.y + radius - ins;
        arcBounds.left = center.x - radius + ins;
        arcBounds.right = center.x + radius - ins;
        canvas.drawArc(arcBounds, 270, 360 * (1 - (secToFinish / secOnBegining)), filled, arcPaint);
        if (secToFinish > 0 && isVisible()) {
            text = String.valueOf((int) secToFinish) + " s";
            // The text size is 0.6 r. The stroke pass runs first so that the fill covers its inner
            // half and leaves a 2-pixel black outline.
            textPaint.setTextSize((float) (radius * 0.01 * textScale));
            textPaint.getTextBounds(text, 0, text.length(), textBounds);

            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setColor(textStrokeColor);
            textPaint.setStrokeWidth(4f);
            canvas.drawText(
                    text,
                    center.x - textBounds.width() / 2,
                    center.y + textBounds.height() / 2,
                    textPaint
            );

            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(textFillColor);
            canvas.drawText(
                    text,
                    center.x - textBounds.width() / 2,
                    center.y + textBounds.height() / 2,
                    textPaint
            );
        }
    }

    /**
     * Sets sec on begin.
     *
     * @param secOnBegin the sec on begin
     */
    public void setSecOnBegining(float secOnBegin) {
        secOnBegining = secOnBegin;
    }

    /**
     * Sets sec to finish.
     *
     * @param secToFinish the sec to finish
     */
    public void setSecToFinish(int secToFinish) {
        this.secToFinish = secToFinish;
        if (secToFinish > 0 && isVisible()) {
            // 185 of 255 opacity.
            bgPaint.setAlpha(185);
            arcPaint.setAlpha(185);
        } else {
            bgPaint.setAlpha(0);
            arcPaint.setAlpha(0);
        }
        invalidate();

    }

    /**
     * Sets visible.
     *
     * @param visible the visible
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
        // Hiding only zeroes the alpha, and showing again leaves it at 0 until the next positive
        // setSecToFinish. postInvalidate also works from threads other than the UI thread.
        if (!visible) {
            bgPaint.setAlpha(0);
            arcPaint.setAlpha(0);
        }
        postInvalidate();
    }

}
