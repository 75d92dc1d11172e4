package app.core.modules.alert.ui.views.find.listener;

/**
 * Told when the renderer has a new frame, so the view can redraw.
 */
public interface InvalidateListener {
    void onInvalidate();
}
