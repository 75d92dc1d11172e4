/*
 * Maps integer advert POI codes to enum constants and back. The static valueOf(int) overload sits
 * beside the built-in valueOf(String) and turns a code into a constant. getValueFromRoadPoiType
 * turns a route-model PoiCategory into one of these codes. Lookups by code never throw; unmatched
 * codes become UNKNOWN_ADVERT_POI_TYPE.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.enums;

import app.route.model.PoiCategory;

public enum  AdvertPoiType {
    UNKNOWN_ADVERT_POI_TYPE(0),
    ADVERTISING_POI(1),
    PROFI_AUTO_POI(2),
    EXTENTED_ADVERTISING_POI(3),
    PETROL_STATION(4),
    RESTAURANT_POI(5)
;
    /**
     * Integer code for the constant; valueOf(int) matches against it, and getValueFromRoadPoiType
     * returns it.
     */
    private int value;
    AdvertPoiType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Linear scan over values(). For example, valueOf(5) returns RESTAURANT_POI, while valueOf(9)
     * or any negative code finds no match and returns UNKNOWN_ADVERT_POI_TYPE (code 0).
     */
    public static AdvertPoiType valueOf(int typeValue) {
        for(AdvertPoiType type: AdvertPoiType.values()) {
            if(type.value == typeValue) return type;
        }
        return UNKNOWN_ADVERT_POI_TYPE;
    }

    /**
     * Both electric station kinds collapse into PETROL_STATION (4). Any PoiCategory not listed
     * here falls through to 0. A null argument throws NullPointerException at the switch.
     */
    public static int getValueFromRoadPoiType(PoiCategory roadPoiType) {
        switch (roadPoiType) {
            case UNKNOWN:
                return UNKNOWN_ADVERT_POI_TYPE.value;
            case RESTAURANT:
                return RESTAURANT_POI.value;
            case PETROL_STATION:
                return PETROL_STATION.value;
            case ELECTRO_PETROL_STATION:
                return PETROL_STATION.value;
            case ELECTRO_STATION:
                return PETROL_STATION.value;
        }
        return UNKNOWN_ADVERT_POI_TYPE.value;
    }
}
