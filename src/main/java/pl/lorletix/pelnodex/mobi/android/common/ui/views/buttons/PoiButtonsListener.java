package pl.lorletix.pelnodex.mobi.android.common.ui.views.buttons;

import app.prefs.PoiType;

/**
 * Gets the POI type the user reports from the POI buttons, or the panel's close.
 */
public interface PoiButtonsListener {

    void onPoiTypeSelected(PoiType poiType);

    void onClose();
}
