/*
 * Numeric and category-based lookups for advert POI groups, with UNKNOWN as the fallback for
 * anything unmatched.
 */
package app.map.views.poi;

import app.roadservice.model.PoiCategory;

public enum Group {
	GAS_STATION(1),
    CHARGING_STATION(2),
    POPUP(3),
    PROFI_AUTO(4),
    RESTAURANT(5),
    SERVICE_STATION(6),
    UNKNOWN(666);

    private int value;

    private Group(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Linear scan over the constants: valueOf(4) gives PROFI_AUTO, while 7 or any other unlisted
     * number gives UNKNOWN.
     */
    public static Group valueOf(int value) {
        for (Group type : Group.values()) {
            if (type.value() == value) {
                return type;
            }
        }

        return UNKNOWN;
    }

    /**
     * OTHER maps to PROFI_AUTO; any other category, and null, gives UNKNOWN, so SERVICE_STATION is
     * never returned here.
     */
    public static Group getValueFromPoiAdvertType(PoiCategory poiAdvertType){
        Group group = UNKNOWN;

        if(poiAdvertType == PoiCategory.GAS_STATION){
            group = GAS_STATION;
        } else if(poiAdvertType == PoiCategory.CHARGING_STATION) {
            group = CHARGING_STATION;
        } else if(poiAdvertType == PoiCategory.POPUP) {
            group = POPUP;
        } else if(poiAdvertType == PoiCategory.OTHER) {
            group = PROFI_AUTO;
        } else if(poiAdvertType == PoiCategory.RESTAURANT) {
            group = RESTAURANT;
        }

        return group;
    }
}
