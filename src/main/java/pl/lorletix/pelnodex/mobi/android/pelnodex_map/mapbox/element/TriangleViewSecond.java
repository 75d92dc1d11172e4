/*
 * Fills a four-cornered wedge whose orientation is picked by a rotation of 0, 90, 180 or 270 and
 * whose size comes from the layout_width and layout_height values read at inflation.
 * applyAttributes reads those and the triangleRotationSecond and triangleColorSecond attributes
 * and builds the fill Paint. onDraw and TriangleSecondOutlineProvider both build their shape with
 * createTrianglePath, so the drawing and the outline share one definition. setRotation, setColor
 * and setAlpha change state and request a redraw.
 */
package pl.lorletix.pelnodex.mobi.android.pelnodex_map.mapbox.element;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import pl.lorletix.pelnodex.mobi.android.pelnodex_map.R;

public class TriangleViewSecond extends View {

    /**
     * Pixel size from layout_height and layout_width, -1 when absent and 0 with the one-argument
     * constructor; the shape ignores the measured size.
     */
    private int height = 0;

    private int width = 0;
    private int rotation = 0;
    private int color = 0;
    /**
     * Changed only by setColor and returned by getColor; it is a resource id, while the paint uses
     * color.
     */
    private int colorRes = R.color.white_four;

    public Path path;
    public Paint paint;

    private Context context;

    /**
     * Skips applyAttributes, leaving paint and context null, which setColor dereferences.
     */
    public TriangleViewSecond(Context context) {
        super(context);
    }

    public TriangleViewSecond(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public TriangleViewSecond(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TriangleViewSecond(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        this.context = context;
        int[] attrsArray = new int[]{
                android.R.attr.id,                // 0
                android.R.attr.background,        // 1
                android.R.attr.layout_width,    // 2
                android.R.attr.layout_height    // 3
        };
        TypedArray array = context.obtainStyledAttributes(attrs, attrsArray);


        width = array.getDimensionPixelSize(2, -1);
        height = array.getDimensionPixelSize(3, -1);
        array.recycle();

        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TriangleViewSecond, 0, 0);
        try {
            rotation = ta.getInt(R.styleable.TriangleViewSecond_triangleRotationSecond, 0);
            // Defaults to rotation 0 and opaque black when the styleable attributes are not set.
            color = ta.getColor(R.styleable.TriangleViewSecond_triangleColorSecond, 0xFF000000);
        } finally {
            ta.recycle();
        }

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setAntiAlias(true);

    }

    /**
     * Sets point.x for 90 and 180 and point.y for 270; b, c and d are absolute, not offset from
     * point. From the origin with width 20 and height 10: 0 gives (0,0),(20,5),(20,10),(10,10); 90
     * gives (20,0),(10,10),(0,10),(0,5); 180 gives (0,0),(10,0),(20,10),(0,5); 270 gives
     * (0,10),(10,0),(20,0),(20,5). Any other value leaves b, c and d null, and the lineTo calls
     * throw.
     */
    private Path createTrianglePath(Point point) {

        Point b = null, c = null, d = null;
        Log.i("Sample", "inside getEqui");
        if (rotation == 0) {
            b = new Point(width, (height / 2));
            c = new Point(width, height);
            d = new Point(width / 2, height);
        } else if (rotation == 90) {
            point.x = width;
            b = new Point(width / 2, height);
            c = new Point(0, height);
            d = new Point(0, height / 2);
        } else if (rotation == 180) {
            point.x = 0;
            b = new Point((width / 2), 0);
            c = new Point(width, height);
            d = new Point(0, height / 2);
        } else if (rotation == 270) {
            point.y = height;
            b = new Point(width / 2, 0);
            c = new Point(width, 0);
            d = new Point(width, height / 2);
        }
        Path path = new Path();
        path.moveTo(point.x, point.y);
        path.lineTo(b.x, b.y);
        path.lineTo(c.x, c.y);
        path.lineTo(d.x, d.y);
        return path;
    }

    public int getColor() {
        return colorRes;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A fresh origin is needed on each draw because createTrianglePath overwrites point.x or
        // point.y.
        Point p = new Point();
        p.x = 0;
        p.y = 0;
        path = createTrianglePath(p);
        Log.i("Sample", "inside ondraw");
        canvas.drawPath(path, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The outline follows the drawn four-point shape.
            setOutlineProvider(new TriangleSecondOutlineProvider());
        }
    }

    /**
     * Static, so it does not override View.getRotation(); it reads the int rotation field
     * directly.
     */
    public static int getRotation(TriangleViewSecond v) {
        return v.rotation;
    }

    @Override
    public void setAlpha(float alpha) {
        if (paint == null) {
            return;
        }
        // Only the paint's alpha changes, not the view's; 0.5 gives 127.
        paint.setAlpha((int) (alpha * 255));
        invalidate();
    }

    /**
     * Takes a color resource id and needs the context stored by applyAttributes to resolve it.
     */
    public void setColor(int colorRes) {
        this.colorRes = colorRes;
        color = ContextCompat.getColor(context, colorRes);
        paint.setColor(color);
        invalidate();
    }

    /**
     * This overloads View.setRotation(float) and does not replace it. An equal value returns
     * early. Otherwise a redraw and a layout pass are requested and the outline is recomputed.
     */
    public void setRotation(int rot) {
        if (rotation == rot) {
            return;
        }
        rotation = rot;
        postInvalidate();
        requestLayout();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            invalidateOutline();
        }
    }

    /**
     * Holds no size of its own: each getOutline call rebuilds the path from the view's current
     * rotation and attribute width and height, so invalidateOutline after setRotation is enough to
     * refresh it.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public class TriangleSecondOutlineProvider extends ViewOutlineProvider {

        @Override
        public void getOutline(View view, Outline outline) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // setConvexPath needs a convex path, and the drawn four-point path always is.
                outline.setConvexPath(createTrianglePath(new Point(0, 0)));
            }
        }
    }
}
