package pl.lorletix.pelnodex.mobi.android.common.services.poi.helpers.formatting;

import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.PoiType;

/**
 * Log text of a POI type value (PoiType's group bits and subtype bits), e.g. "DANGER (1/131072)".
 */
public final class PoiTypeFormatter {

    private PoiTypeFormatter() {
    }

    public static String format(long poiType) {
        return PoiType.getEnumPoiType(poiType) + " (" + PoiType.getGroupType(poiType) + "/"
                + PoiType.getSubType(poiType) + ")";
    }

    public static String formatPoiType(long poiType) {
        return format(poiType);
    }
}
