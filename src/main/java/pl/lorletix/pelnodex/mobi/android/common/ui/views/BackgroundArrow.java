/*
 * Draws a direction arrow with a black outline, or a dot when the distance is small. onSizeChanged
 * fits the largest centred square into the view and builds, from its width, an outer triangle
 * drawn with strokePaint, an inner triangle drawn with fillPaint and the stem and dot sizes.
 * onDraw rotates the canvas by direction around the square's centre and paints these shapes, or
 * two concentric circles when distance is 50 or less. The setters change colour, alpha, direction
 * or distance and call invalidate; the direction and distance setters also set visible back to
 * true.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;

public class BackgroundArrow extends View {
    /**
     * Degrees passed to Canvas.rotate, where positive values turn clockwise.
     */
    private int direction = 0;
    /**
     * The default of 1000 is above the 50 threshold, so a new view draws the arrow rather than the
     * dot.
     */
    private int distance = 1000;
    private boolean visible = true;

    private Paint fillPaint;
    private Paint strokePaint;
    /**
     * The square that holds the drawing. It is empty until the first onSizeChanged call.
     */
    private RectF bounds;

    private Path innerPath;
    private Path outerPath;
    private float arrowLineStartY;
    /**
     * Where the fill stem starts: the inner triangle's base, moved up one pixel.
     */
    private float arrowBaseY;
    private float arrowRadius;

    public BackgroundArrow(Context context) {
        super(context);
        // Every constructor creates these objects, so onDraw has paths and bounds to use even
        // before the first size change.
        bounds = new RectF();
        fillPaint = new Paint();
        strokePaint = new Paint();
        innerPath = new Path();
        outerPath = new Path();
        initPaints();
    }

    public BackgroundArrow(Context context, AttributeSet attrs) {
        super(context, attrs);
        bounds = new RectF();
        fillPaint = new Paint();
        strokePaint = new Paint();
        innerPath = new Path();
        outerPath = new Path();
        initPaints();
    }

    public BackgroundArrow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bounds = new RectF();
        fillPaint = new Paint();
        strokePaint = new Paint();
        innerPath = new Path();
        outerPath = new Path();
        initPaints();
    }

    private void initPaints() {
        fillPaint.setAntiAlias(true);
        // strokePaint keeps default settings until onSizeChanged sets its black colour and width.
        fillPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!visible) {
            return;
        }

        // At a distance of 50 or less, a black circle of 1.5 times arrowRadius is drawn, with the
        // fill circle on top.
        if (distance > 50) {
            canvas.rotate(direction, bounds.centerX(), bounds.centerY()); // rotate relative to center of the box
            canvas.translate(0, bounds.top); // paths and stems are laid out from the top of the square
            canvas.drawPath(outerPath, strokePaint);
            canvas.drawPath(innerPath, fillPaint);
            // The black stem runs from the outer base to 5 px above the square's bottom. The fill
            // stem is drawn over it from arrowBaseY to 10 px above the bottom, so a black border
            // shows around it.
            canvas.drawLine(bounds.centerX(), arrowLineStartY, bounds.centerX(), bounds.height() - 5, strokePaint);
            canvas.drawLine(bounds.centerX(), arrowBaseY, bounds.centerX(), bounds.height() - 10, fillPaint);
        } else {
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), arrowRadius * 1.5f, strokePaint);
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), arrowRadius, fillPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        AppLog.log("size float: " + w + "_" + h + "_" + oldw + "_" + oldh);

        // For example, with w=300 and h=200, left = 150 - 100 = 50, so bounds becomes (50, 0, 250,
        // 200). When the view is taller than wide, the square is centred vertically instead.
        if (h <= w ) {
            int left = (int) (w / 2.0 - h / 2.0);
            bounds = new RectF(left, 0, left + h, h);
        } else {
            int top = (int) (h / 2.0 - w / 2.0);
            bounds = new RectF(0, top, w, top + w);
        }

        // arrow will be painted with even-odd ; outer path - strokePaint
        float arrowOuterSize = bounds.width() / 3.0f;
        // For a 200 px square: the outer half-width is 66.7, the base is at y 100 and the stroke
        // width is 57.1. The inner half-width is 44.4 and the base is at 90.9, then 89.9. The dot
        // radius is 40 and the fill stroke width is 26.7.
        arrowLineStartY = bounds.width() / 2.f;
        outerPath = new Path();
        outerPath.setFillType(Path.FillType.EVEN_ODD);
        // The outer tip is at y 4 and the inner tip at y 9, so 5 px of black show above the fill.
        // These y values are measured from bounds.top because onDraw translates the canvas first.
        outerPath.moveTo(bounds.centerX(), 4);
        outerPath.lineTo(bounds.centerX() + arrowOuterSize, arrowLineStartY);
        outerPath.lineTo(bounds.centerX() - arrowOuterSize, arrowLineStartY);
        outerPath.lineTo(bounds.centerX(), 4);
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStrokeWidth(bounds.width() / 3.5f);

        // inner - fillPaint
        float arrowInnerSize = bounds.width() / 4.5f;
        arrowBaseY = bounds.width() / 2.2f;
        innerPath = new Path();
        innerPath.setFillType(Path.FillType.EVEN_ODD);
        innerPath.moveTo(bounds.centerX(), 9);
        innerPath.lineTo(bounds.centerX() + arrowInnerSize, arrowBaseY);
        innerPath.lineTo(bounds.centerX() - arrowInnerSize, arrowBaseY);
        innerPath.lineTo(bounds.centerX(), 9);
        // After this step the fill stem starts one pixel above the inner triangle's base line.
        arrowBaseY -= 1.0f;
        arrowRadius = bounds.width() / 5.f;
        fillPaint.setStrokeWidth(bounds.width() / 7.5f);
    }

    public void setColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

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
    
    /**
     * Only the fill paint's alpha changes, so the black outline stays opaque. This int overload is
     * separate from View.setAlpha(float).
     */
    public void setAlpha(int value){
    	fillPaint.setAlpha(value);
    	invalidate();
    }
}
