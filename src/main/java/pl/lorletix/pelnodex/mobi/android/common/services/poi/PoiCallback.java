package pl.lorletix.pelnodex.mobi.android.common.services.poi;

/**
 * Callback of the POI analyzer for a client bound to it; its users override nothing.
 */
public interface PoiCallback {
}
