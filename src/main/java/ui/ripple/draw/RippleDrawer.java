/*
 * Keeps a deque of concentric ripples centred in the view and moves them outward on each animation
 * frame. Subclasses supply the paint, shape, deque and colours (through loadColors) and feed
 * animator values into updateRipples. setSize stores the view size, and initRipples rebuilds the
 * ripples with staggered negative progress. updateRipples adds the rise of the animated value
 * since the previous frame to the progress, recycles the front ripple to the back once it reaches
 * 1, and sets each ripple's colour and radius. It then calls refreshListener so the view can
 * redraw through drawRipples.
 */
package ui.ripple.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.alert.ripple.listener.RefreshListener;
import app.alert.ripple.listener.SearchEndListener;
import app.alert.ripple.shape.RippleShape;
import app.alert.ripple.util.ColorBlender;

import java.util.Deque;

public abstract class RippleDrawer {

    public boolean prepared, finishing;
    public Paint paint;
    public int emptyColor, color, secondaryColor, maxRadius, strokeWidth, rippleCount, viewWidth, viewHeight;
    public RippleShape shape;
    public Context context;
    public Deque<RippleItem> ripples;
    public float spacing = 1.5f;
    public float rippleInterval;
    public boolean dynamicInterval;
    private boolean blendColor = true;
    /**
     * Animated value seen on the previous frame; updateRipples adds only the increase over it to
     * the progress.
     */
    private float lastMultglierValue = 0.0f;
    public RefreshListener refreshListener;
    public SearchEndListener searchEndListener;

    public RippleDrawer(Context context) {
        this.context = context;
    }

    public abstract void loadColors();

    public abstract void start();

    public abstract void stop();

    public abstract void destroy();

    public void initRipples() {
        if (paint == null) {
            return;
        }
        paint.setStrokeWidth(strokeWidth);
        // Returns here only when both sizes are zero, so ripples are not built before the first
        // setSize.
        if (viewWidth == 0 && viewHeight == 0) {
            return;
        }

        ripples.clear();
        // A positive rippleCount from loadColors is kept; otherwise it falls back to maxRadius /
        // strokeWidth, using the maxRadius from the previous layout because it is recomputed only
        // below.
        rippleCount = rippleCount > 0 ? rippleCount : maxRadius / strokeWidth;
        // Example: a 900x1200 view with stroke 6 gives 900/3 - 6/3 = 298, then 298 - 298/4 = 224.
        maxRadius = (Math.min(viewWidth, viewHeight) / 3) - ((strokeWidth / 3));
        maxRadius = maxRadius - (maxRadius / 4);
        rippleInterval = spacing / rippleCount;
        RippleItem rippleItem;
        for (int i = 0; i < rippleCount; i++) {
            rippleItem = new RippleItem(shape);
            rippleItem.setCenterX(viewWidth / 2);
            rippleItem.setCenterY(viewHeight / 2);
            // Ripple i starts at -i * interval so the ripples appear one after another; 3 ripples
            // with spacing 1.5 give an interval of 0.5 and progress 0, -0.5 and -1.
            rippleItem.setProgress(-(rippleInterval * i));
            rippleItem.setIndex(i);
            rippleItem.setOriginalColor(color);
            rippleItem.setPaint(new Paint(paint));
            ripples.add(rippleItem);
        }

        prepared = true;
    }

    public void drawRipples(Canvas canvas) {
        for (RippleItem item : ripples) {
            if (item.isVisible()) {
                item.getShape().draw(canvas, item.getCenterX(), item.getCenterY(), item.getRadius(), item.getColor(), item.getIndex(), item.getPaint());
            }
        }
    }

    public void setSize(int width, int height) {
        this.viewWidth = width;
        this.viewHeight = height;
        initRipples();
    }

    public void updateRipples(Float multiplierValue) {
        if (ripples.size() == 0) {
            return;
        }

        if (dynamicInterval) {
            final float signalMultiplier = multiplierValue;
            // This reduces to 1 / (value * rippleCount); a value of 0.5 with 4 ripples gives an
            // interval of 0.5.
            rippleInterval = ((spacing / signalMultiplier) / spacing) / rippleCount;
        }

        // A drop in the value, such as a repeating animator jumping back to 0, adds nothing, so
        // progress keeps growing across cycles; a rise from 0.4 to 0.55 adds 0.15.
        float progress = ripples.peekFirst().getProgress() + (Math.max(multiplierValue - lastMultglierValue, 0.0f));

        if (progress >= 1) {
            // the leading ripple is done: recycle it to the end unless finishing
            RippleItem item = ripples.pop();
            item.reset();
            item.setOriginalColor(color);
            if (!finishing) {
                ripples.addLast(item);
            }

            // The deque only empties when finishing keeps the popped ripple out, so the last
            // finished ripple ends the search.
            if (ripples.size() == 0) {
                stop();
                searchEndListener.onSearchEnd();
                return;
            }

            item = ripples.peekFirst();
            progress = item.getProgress() + (Math.max(multiplierValue - lastMultglierValue, 0.0f));
            item.setCenterX(viewWidth / 2);
            item.setCenterY(viewHeight / 2);
        }

        int i = 0;

        float itemProgress;
        for (RippleItem item : ripples) {
            item.setIndex(i);
            // Every ripple is placed from the front ripple's progress, which keeps the gaps at
            // exactly rippleInterval.
            itemProgress = progress - (i * rippleInterval);
            if (itemProgress >= 0) {
                item.setVisible(true);
                if (i == 0) {
                    item.setProgress(progress);
                } else {
                    item.setProgress(itemProgress);
                }
                item.setColor(blendColor ? ColorBlender.blend(itemProgress, item.getOriginalColor(), emptyColor) : color);
                // The radius runs from half of maxRadius at progress 0 to 1.5 times maxRadius at
                // progress 1; maxRadius 224 at progress 0.5 gives 224.
                item.setRadius(maxRadius * itemProgress + maxRadius - (maxRadius / 2));
                i++;
            } else {
                item.setVisible(false);
            }
        }
        lastMultglierValue = multiplierValue;
        refreshListener.onRefresh();
    }
}
