package pl.lorletix.pelnodex.mobi.android.common.ui.views;

/**
 * Told when a POI buttons panel has finished (a POI was chosen, it was closed or timed out).
 */
public interface PoiButtonsCallback {

    void onDone();
}
