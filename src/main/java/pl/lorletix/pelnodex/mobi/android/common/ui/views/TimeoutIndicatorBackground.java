package pl.lorletix.pelnodex.mobi.android.common.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The type Timeout indicator background.
 */
public class TimeoutIndicatorBackground extends View {

    private float radius;
    private float arcInset = 95f;

    private int arcColor = 0xff404040;

    private float secOnBegining;
    private float secToFinish;

    private PointF center = new PointF();
    private Paint paint = new Paint();
    private RectF bounds;

    /**
     * Instantiates a new Timeout indicator background.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public TimeoutIndicatorBackground(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint.setAntiAlias(true);
        paint.setColor(arcColor);

        bounds = new RectF();

        paint.setAlpha(0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        center.x = getWidth() / 2;
        center.y = getHeight() / 2;
        if (center.x < center.y) {
            radius = center.x;
        } else {
            radius = center.y;
        }
        // Same geometry as TimeoutIndicator: radius is half the smaller side, center at height -
        // radius.
        center.y = getHeight() - radius;

        // Inset 95 with radius 100 gives ins = 5, a wedge of radius 95.
        float ins = radius - radius * 0.01f * arcInset;
        bounds.top = center.y - radius + ins;
        bounds.bottom = center.y + radius - ins;
        bounds.left = center.x - radius + ins;
        bounds.right = center.x + radius - ins;
        // A filled wedge from the top, clockwise by the elapsed fraction; secOnBegining must be
        // nonzero.
        canvas.drawArc(bounds, 270, 360 * (1 - (secToFinish / secOnBegining)), true, paint);
    }

    /**
     * Sets arc color.
     *
     * @param arcColor the arc color
     */
    public void setArcColor(int arcColor) {
        // Paint.setColor also replaces the alpha, so the color's own alpha shows until the next
        // setSecToFinish; nothing is redrawn here.
        paint.setColor(arcColor);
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
    public void setSecToFinish(float secToFinish) {
        this.secToFinish = secToFinish;
        if (secToFinish > 0) {
            paint.setAlpha(185);
        } else {
            paint.setAlpha(0);
        }
        invalidate();
    }

}
