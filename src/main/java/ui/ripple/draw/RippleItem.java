/*
 * Holds the per-ripple drawing state that RippleDrawer writes each frame and reads back in
 * drawRipples: the shape, centre, progress, radius, base and current colour, draw index,
 * visibility and the ripple's own paint.
 */
package ui.ripple.draw;

import android.graphics.Paint;

import androidx.annotation.ColorInt;

import app.alert.ripple.shape.RippleShape;

public class RippleItem {

    private RippleShape shape;
    private int color, originalColor, index, centerX, centerY;
    private float progress, radius;
    /**
     * RippleDrawer.drawRipples draws only the items that are visible.
     */
    private boolean visible;
    private Paint paint;

    public RippleItem(RippleShape shape) {
        this.shape = shape;
    }

    public RippleShape getShape() {
        return shape;
    }

    public int getColor() {
        return color;
    }

    public float getProgress() {
        return progress;
    }

    public int getOriginalColor() {
        return originalColor;
    }

    public Paint getPaint() {
        return paint;
    }

    public float getRadius() {
        return radius;
    }

    /**
     * This is the position among the visible ripples, and it is passed to the shape's draw call.
     */
    public int getIndex() {
        return index;
    }

    public int getCenterX() {
        return centerX;
    }

    public int getCenterY() {
        return centerY;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Hides the ripple and sets its progress to -1, behind the start; both colours become 0 until
     * setOriginalColor is called again, as updateRipples does right after.
     */
    public void reset() {
        this.visible = false;
        this.progress = -1.0f;
        this.radius = 0;
        this.originalColor = 0;
        this.color = 0;
    }

    public void setShape(RippleShape shape) {
        this.shape = shape;
    }

    public void setColor(@ColorInt int color) {
        this.color = color;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    /**
     * Also sets the current colour, so the ripple shows its base colour until updateRipples blends
     * it.
     */
    public void setOriginalColor(@ColorInt int color) {
        this.originalColor = color;
        setColor(color);
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setCenterX(int centerX) {
        this.centerX = centerX;
    }

    public void setCenterY(int centerY) {
        this.centerY = centerY;
    }
}
