package pl.lorletix.pelnodex.mobi.android.common.services.navigation.geocode;

import java.util.List;

import pl.lorletix.libraries.network.model.Coordinates;
import pl.lorletix.libraries.network.model.GeocodeDescription;

/**
 * Listener of GeocodeService: geocoding results, coordinates found for a place, and changes of the
 * history and favourite lists.
 */
public interface GeocodeCallback {

    void onResultsUpdated(boolean hasResults, List<GeocodeDescription> results);

    default void onCoordinates(Coordinates coordinates) {
    }

    default void onUpdate() {
    }
}
