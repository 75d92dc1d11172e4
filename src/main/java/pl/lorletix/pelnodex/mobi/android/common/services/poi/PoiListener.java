package pl.lorletix.pelnodex.mobi.android.common.services.poi;

/**
 * Observer of the POIs the analyzer notifies; its users override nothing.
 */
public interface PoiListener {
}
