/*
 * Draws a colored tile whose corners are rounded on the left, the right or neither side, with an
 * optional drawable stretched over the whole view. The constructor reads the drawable, corner
 * radius, rounded side and color list from style attributes. onSizeChanged then sizes both
 * rectangles and the drawable bounds. onDraw picks the color from the enabled flag that setEnabled
 * records. The suggested minimum size is 48dp on both axes.
 */
package app.map.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Objects;

import app.log2.AppLogger;
import pl.lorletix.pelnodex.mobi.android.core.R;

public class LaneView extends View {

    public enum RoundBorder {
        NONE(0), LEFT(1), RIGHT(2);

        private int value;

        RoundBorder(int value) {
            this.value = value;
        }

        public int toInt() {
            return value;
        }

        /**
         * Unmatched values fall back to NONE; for example, fromInt(5) returns NONE.
         */
        public static RoundBorder fromInt(int value) {
            for (RoundBorder roundBorder : RoundBorder.values()) {
                if (roundBorder.toInt() == value) {
                    return roundBorder;
                }
            }
            return NONE;
        }
    }

    /**
     * Both defaults are in dp and are converted to pixels with the display density, so at density
     * 2 they become 14 and 96 pixels.
     */
    private static final int DEFAULT_RADIUS = 7;
    private static final int DEFAULT_MIN_SIZE = 48;

    private int radius;
    private int minSize;

    private RoundBorder roundBorder;

    private boolean enabled;

    private Drawable drawable = null;

    private Paint paint;
    private RectF rect;
    /**
     * A plain rectangle drawn over the rounded one, in the same paint, so the corners it covers
     * come out square.
     */
    private RectF borderRect;

    private ColorStateList colors;

    public LaneView(Context context) {
        this(context, null);
    }

    public LaneView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.laneViewStyle);
    }

    public LaneView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Values come from the XML attributes first and then from the style passed as defStyle;
        // recycle must follow the reads.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LaneView, defStyle, 0);

        this.drawable = a.getDrawable(R.styleable.LaneView_android_src);
        this.radius = a.getDimensionPixelSize(R.styleable.LaneView_android_radius, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                DEFAULT_RADIUS, getResources().getDisplayMetrics()));
        this.roundBorder = RoundBorder.fromInt(a.getInt(R.styleable.LaneView_roundBorder, 0));
        this.colors = a.getColorStateList(R.styleable.LaneView_backgroundColor);

        a.recycle();

        // Without a backgroundColor attribute, the tile is gray in every state.
        if (this.colors == null) {
            this.colors = ColorStateList.valueOf(Color.GRAY);
        }

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(colors.getDefaultColor());
        rect = new RectF();
        borderRect = new RectF();

        minSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_MIN_SIZE, getResources().getDisplayMetrics());

        // Without src or a style the drawable is null until setDrawable.
        AppLogger.logDebug("LaneView - " + radius + " | " + minSize + " | " + (this.drawable != null ? this.drawable.getBounds() : null));
    }

    /**
     * RIGHT covers the left corners and LEFT covers the right ones, so only the named side keeps
     * rounded corners, and NONE covers all four. For example, with w 100 and radius 14, RIGHT
     * gives 0 to 86, leaving the rightmost 14 pixels rounded.
     */
    private void updateBorderRect(int w, int h) {
        if (roundBorder == RoundBorder.RIGHT) {
            borderRect.set(0, 0, w - radius, h);
        } else if (roundBorder == RoundBorder.LEFT) {
            borderRect.set(radius, 0, w, h);
        } else {
            borderRect.set(0, 0, w, h);
        }
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public RoundBorder getRoundBorder() {
        return roundBorder;
    }

    @Override
    public int getSuggestedMinimumHeight() {
        return this.minSize;
    }

    @Override
    public int getSuggestedMinimumWidth() {
        return this.minSize;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The field changes only through setEnabled, so until that is called it is false and the
        // default color is used.
        if (enabled) {
            paint.setColor(colors.getColorForState(new int[] { android.R.attr.state_enabled }, colors.getDefaultColor()));
        } else {
            paint.setColor(colors.getDefaultColor());
        }

        // The rounded rectangle must be drawn first so that borderRect can square the corners on
        // the other side.
        canvas.drawRoundRect(rect, radius, radius, paint);
        canvas.drawRect(borderRect, paint);

        if (drawable != null && minSize != 0) {
            drawable.draw(canvas);

            AppLogger.logDebug("LaneView - " + "onDraw: isActive: " + enabled + ", position: " + roundBorder + ", color: " + Integer.toHexString(paint.getColor()));
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        updateBorderRect(w, h);
        rect.set(0, 0, w, h);
        if (drawable != null) {
            // The drawable is stretched to the full view, not to borderRect.
            drawable.setBounds(0, 0, (int) rect.right, (int) rect.bottom);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // Routes to the ColorStateList overload, so the color feeds onDraw instead of the View's
        // own background.
        setBackgroundColor(ColorStateList.valueOf(color));
    }

    public void setBackgroundColor(ColorStateList colors) {
        // A null list throws at once instead of failing later in onDraw.
        this.colors = Objects.requireNonNull(colors);
        invalidate();
    }

    public void setDrawable(final Drawable drawable) {
        // Compares by reference, so passing the same instance again does nothing.
        if (this.drawable != drawable) {
            this.drawable = drawable;
            if (this.drawable != null) {
                // Before the first layout, rect is empty and the bounds are zero; onSizeChanged
                // resets them later.
                this.drawable.setBounds(0, 0, (int) rect.right, (int) rect.bottom);
            }
            invalidate();
        }
    }

    public void setDrawableResource(int res) {
        setDrawable(getResources().getDrawable(res));
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // The field must be set as well, because onDraw reads it rather than isEnabled.
        super.setEnabled(enabled);
    }

    public void setRoundBorder(final RoundBorder roundBorder) {
        if (this.roundBorder != roundBorder) {
            this.roundBorder = roundBorder;
            // Before layout, the width and height are 0; onSizeChanged recomputes borderRect with
            // the real size.
            updateBorderRect(getWidth(), getHeight());
            invalidate();
        }
    }
}
