package pl.lorletix.pelnodex.mobi.android.common.services.map.listener;

/**
 * Told by the map service when the map view changes: moved or rotated, tracking the location
 * again, zoomed, and at the start and end of a pan.
 */
public interface MapListener {

    void onChanged();

    void onActivated();

    void onScaled();

    void onPanStarted();

    void onPanEnded();
}
