package pl.lorletix.pelnodex.mobi.android.common.ui.activities.autostop.newGeoSearch;

import pl.lorletix.libraries.network.model.GeocodeDescription;

/**
 * Callbacks of the place search ({@link GeoSearchFragment}) to the screen that hosts it.
 */
public interface GeoSearchCallbacks {

    interface ResultListener {
        /**
         * The user picked this place from the results.
         */
        void onResultSelected(GeocodeDescription result);
    }
}
