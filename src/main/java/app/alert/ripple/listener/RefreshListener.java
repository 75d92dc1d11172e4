package app.alert.ripple.listener;

/**
 * Told after each animation step, so the view can redraw.
 */
public interface RefreshListener {

    void onRefresh();
}
