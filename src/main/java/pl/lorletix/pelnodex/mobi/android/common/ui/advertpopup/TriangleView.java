/*
 * Draws a filled, anti-aliased triangle whose orientation is chosen by a rotation value of 0, 90,
 * 180 or 270. onDraw builds the triangle from the layout_width and layout_height attributes, read
 * in pixels. From Lollipop on, onSizeChanged installs an outline provider that builds the same
 * shape from the measured size and gives the view a matching triangular outline. The fill colour
 * and rotation come from the TriangleView styleable attributes. setColor takes a colour resource
 * id and resolves it through the stored context, while getColor hands back that resource id rather
 * than the resolved colour.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.advertpopup;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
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

import pl.lorletix.pelnodex.mobi.android.core.R;

public class TriangleView extends View {

    /**
     * Rebuilt on every onDraw call, so anything assigned here from outside is replaced at the next
     * draw.
     */
    public Path path;
    public Paint paint;
    private int height = 0;
    private int width = 0;
    private int rotation = 0;
    private int color = 0;
    private Context context;
    /**
     * getColor returns this id; the paint starts with the triangleColor attribute, not with this
     * resource, until setColor is called.
     */
    private int colorRes = R.color.white_four;


    /**
     * Gives the view a triangular outline using the size captured at construction and the rotation
     * the view has at the moment the outline is requested.
     */
    @TargetApi(21)
    public class TriangleOutlineProvider extends ViewOutlineProvider {

        public int width, height;

        public TriangleOutlineProvider(int width, int height) {
            this.width = width;
            this.height = height;
        }

        /**
         * Picks the vertices for each rotation: 0 gives (0,0),(w,0),(w/2,h), a triangle with its
         * tip at the bottom; 90 gives (w,0),(w,h),(0,h); 180 gives (w/2,0),(w,h),(0,h), with the
         * tip at the top; 270 gives (0,0),(w,0),(0,h). For example, w=40 and h=20 at rotation 0
         * give (0,0),(40,0),(20,20). Rotation must be one of these four, because for any other
         * value the points are never set.
         */
        private Path createPath(int width, int height) {

            Point a = null, b = null, c = null;

            if (rotationOf(TriangleView.this) == 0) {
                a = new Point(0, 0);
                b = new Point(width, a.y);
                c = new Point(width / 2, a.y + height);
            } else if (rotationOf(TriangleView.this) == 90) {
                a = new Point(width, 0);
                b = new Point(width, a.y + height);
                c = new Point(0, b.y);
            } else if (rotationOf(TriangleView.this) == 180) {
                a = new Point(width / 2, 0);
                b = new Point(a.x + (width / 2), a.y + height);
                c = new Point(a.x - (width / 2), a.y + height);
            } else if (rotationOf(TriangleView.this) == 270) {
                a = new Point(0, 0);
                b = new Point(width + a.x, a.y);
                c = new Point(a.x, a.y + height);
            }


            Path path = new Path();
            path.moveTo(a.x, a.y);
            path.lineTo(b.x, b.y);
            path.lineTo(c.x, c.y);
            return path;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            // A three-point path is always convex, which is what setConvexPath expects.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                outline.setConvexPath(createPath(this.width, this.height));
        }
    }

    public TriangleView(Context context) {
        super(context);
        init(context, null);
    }

    public TriangleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TriangleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TriangleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Static accessor that the inner outline provider uses to read the current rotation.
     */
    public static int rotationOf(TriangleView me) {
        return me.rotation;
    }


    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        // The values come back in array order, so index 2 is layout_width and index 3 is
        // layout_height.
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{
                        android.R.attr.id,
                        android.R.attr.background,
                        android.R.attr.layout_width,
                        android.R.attr.layout_height
                });
        // Each size is read in pixels and falls back to -1 when the attribute is absent.
        width = a.getDimensionPixelSize(2, -1);
        height = a.getDimensionPixelSize(3, -1);
        a.recycle();


        // Theme-aware read of the custom attributes; rotation defaults to 0 and the colour to
        // black.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.TriangleView, 0, 0);
        try {
            rotation = ta.getInt(R.styleable.TriangleView_triangleRotation, 0);
            color = ta.getColor(R.styleable.TriangleView_triangleColor, Color.BLACK);
        } finally {
            ta.recycle();
        }

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setAntiAlias(true);
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new provider is created on each size change, so the outline always follows the
        // measured width and height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            setOutlineProvider(new TriangleOutlineProvider(w, h));

    }

    /**
     * Builds the drawing path from the attribute width and height. It changes the passed point:
     * for 90 its x becomes width, and for 180 its x becomes width/2. For example, at 180 with
     * width 40 and height 20 the vertices are (20,0),(40,20),(0,20). Other rotation values leave b
     * and c null.
     */
    private Path createPath(Point position) {
        Path path = null;
        Point b = null, c = null;

        Log.i("Sample", "inside getEqui");

        switch (rotation) {
            case 0:
                b = new Point(width, position.y);
                c = new Point(width / 2, position.y + height);
                break;
            case 90:
                // For 90 the vertices are (w,0), (w,h) and (0,h).
                position.x = width;
                b = new Point(position.x, position.y + height);
                c = new Point(0, position.y + height);
                break;
            case 180:
                position.x = width / 2;
                b = new Point(position.x + (width / 2), position.y + height);
                c = new Point(position.x - (width / 2), position.y + height);
                break;
            case 270:
                b = new Point(position.x + width, position.y);
                c = new Point(position.x, position.y + height);
                break;
        }
        path = new Path();
        path.moveTo(position.x, position.y);
        path.lineTo(b.x, b.y);
        path.lineTo(c.x, c.y);


        return path;

    }


    @Override
    public void onDraw(Canvas canvas) {
        // A fresh origin is needed on each draw because createPath overwrites its x.
        Point a = new Point();
        a.x = 0;
        a.y = 0;
        path = createPath(a);

        Log.i("Sample", "inside ondraw");

        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(float alpha) {
        // Only the paint's alpha changes, not the view's own alpha; the 0 to 1 input is mapped to
        // 0 to 255, so 0.5 becomes 127.
        paint.setAlpha((int)(alpha * 255));
        invalidate();
    }

    /**
     * Expects a colour resource id, not an ARGB value; the id is kept for getColor.
     */
    public void setColor(int color){
        this.colorRes = color;
        this.color = ContextCompat.getColor(context,color);
        paint.setColor(this.color);
        invalidate();
    }

    public int getColor(){
        return colorRes;
    }

    /**
     * This int overload changes which triangle is drawn and does not rotate the view. A repeated
     * value returns early; otherwise the view redraws, asks for a new layout and, from Lollipop
     * on, refreshes the outline, which rebuilds the outline path with the new rotation.
     */
    public void setRotation(int rotation){
        if (this.rotation == rotation) return;
        this.rotation= rotation;
        postInvalidate();
        requestLayout();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            invalidateOutline();
        }
    }
}
