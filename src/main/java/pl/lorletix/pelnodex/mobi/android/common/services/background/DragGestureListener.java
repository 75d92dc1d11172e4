package pl.lorletix.pelnodex.mobi.android.common.services.background;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/**
 * Moves a floating window with the finger. A gesture counts as a drag from its first scroll until
 * the next touch down, so a click that ends a drag can be told apart by isDragging.
 */
public class DragGestureListener extends GestureDetector.SimpleOnGestureListener {

    private final WindowManager windowManager;
    private final WindowManager.LayoutParams layoutParams;
    private final View view;
    private boolean dragging;

    public DragGestureListener(WindowManager windowManager, WindowManager.LayoutParams layoutParams, View view) {
        this.windowManager = windowManager;
        this.layoutParams = layoutParams;
        this.view = view;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        dragging = false;
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        dragging = true;
        layoutParams.x -= (int) distanceX;
        layoutParams.y -= (int) distanceY;
        try {
            windowManager.updateViewLayout(view, layoutParams);
        } catch (IllegalArgumentException exception) {
            // the window is not shown
        }
        return true;
    }

    public boolean isDragging() {
        return dragging;
    }
}
