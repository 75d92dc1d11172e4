/*
 * Maps numeric codes to place kinds. valueOf reads the stored value, while fromResult decodes a
 * search result type plus a settlement size, using cityFromSize for settlements.
 */
package app.roadservice.model;

public enum PlaceType {
    CITY(1), TOWN(2), VILLAGE(3), POI(4), ADVERT_POI(5), DB_POI(6), CATEGORY(7), USER_PLACE(666), UNKNOWN(69);

    private final int value;

    private PlaceType(int value) {
        this.value = value;
    }

    /**
     * Size 0 gives CITY, 1 gives TOWN and 2 gives VILLAGE; any other size gives UNKNOWN.
     */
    private static PlaceType cityFromSize(int size) {
        switch (size) {
            case 0:
                return PlaceType.CITY;
            case 1:
                return PlaceType.TOWN;
            case 2:
                return PlaceType.VILLAGE;
        }
        return UNKNOWN;
    }

    // maps a search result type code (and settlement size) to a place type
    public static PlaceType fromResult(int resultType, int size) {
        // For example, type 2 with size 1 gives TOWN, and type 1 with size 5 gives UNKNOWN. Codes
        // above 4, or negative codes, also give UNKNOWN.
        switch (resultType) {
            case 0:
                return POI;
            case 1:
            case 2:
                return cityFromSize(size);
            case 3:
                return CATEGORY;
            case 4:
                return ADVERT_POI;
        }
        return UNKNOWN;
    }

    public int value() {
        return value;
    }

    public static PlaceType valueOf(int value) {
        for (PlaceType i : PlaceType.values()) {
            if (i.value() == value)
                return i;
        }
        return UNKNOWN;
    }

}
