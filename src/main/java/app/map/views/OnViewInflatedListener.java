package app.map.views;

/**
 * Told when a lazily inflated view (the POI buttons) has been inflated and can be used.
 */
public interface OnViewInflatedListener {

    void onViewInflated();
}
