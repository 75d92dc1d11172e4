package pl.lorletix.pelnodex.mobi.android.common.services.navigation.geocode;

import java.util.List;

import pl.lorletix.libraries.network.model.Coordinates;
import pl.lorletix.libraries.network.model.GeocodeDescription;

/**
 * Listener of GeocodeService: geocoding results, the coordinates chosen for a place, and changes of
 * the history and favourite lists.
 */
public interface GeocodeCallback {

    void onLoadingStarted();

    void onResultsUpdated(boolean hasResults, List<GeocodeDescription> results);

    void returnCoordinates(Coordinates coordinates);

    default void onUpdate() {
    }
}
