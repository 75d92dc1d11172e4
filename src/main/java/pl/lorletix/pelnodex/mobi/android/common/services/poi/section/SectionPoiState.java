package pl.lorletix.pelnodex.mobi.android.common.services.poi.section;

/**
 * Where the driver stands against a section (average speed) POI; a POI starts UNKNOWN.
 */
public enum SectionPoiState {
    UNKNOWN
}
