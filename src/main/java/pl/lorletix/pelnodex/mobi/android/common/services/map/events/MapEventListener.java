package pl.lorletix.pelnodex.mobi.android.common.services.map.events;

import pl.lorletix.pelnodex.mobi.android.common.services.map.listener.MapListener;

/**
 * A map view's listener: the map service's events, and the view's centre coordinates changing.
 */
public interface MapEventListener extends MapListener {

    void onCoordinatesChanged();
}
