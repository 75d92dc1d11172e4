package pl.lorletix.pelnodex.mobi.android.common.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * The type Timeout indicator background button.
 */
public class TimeoutIndicatorBackgroundButton extends View {

    private float radius;
    private float arcInset = 95f;

    private int arcColor = 0xffc6191f;

    private float secOnBegining;
    private float secToFinish;

    private PointF startPoint = new PointF();
    private PointF endPoint = new PointF();
    private Paint paint = new Paint();
    private Rect bounds;

    /**
     * Instantiates a new Timeout indicator background button.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public TimeoutIndicatorBackgroundButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint.setAntiAlias(true);
        paint.setColor(arcColor);

        bounds = new Rect();

        paint.setAlpha(0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        startPoint.x = 0;
        startPoint.y = getHeight();

        endPoint.x = 0;
        endPoint.y = 0;

        bounds.left = 0;
        bounds.top = getHeight();
        // The bar grows from the left edge by the elapsed fraction: width 300, total 10, remaining
        // 4 gives right = 180. secOnBegining must be nonzero.
        bounds.right = Math.round(getWidth() * (1 - (secToFinish / secOnBegining)));
        bounds.bottom = 0;

        canvas.drawRect(bounds, paint);
    }

    /**
     * Sets arc color.
     *
     * @param arcColor the arc color
     */
    public void setArcColor(int arcColor) {
        // Paint.setColor also replaces the alpha until the next setSecToFinish; nothing is redrawn
        // here.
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
            // Fully opaque while time remains; 0 or less hides the bar. Always redraws.
            paint.setAlpha(255);
        } else {
            paint.setAlpha(0);
        }
        invalidate();
    }

}
