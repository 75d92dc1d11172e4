/*
 * Numbers the poi groups 1 to 7 in sequence, a different scale from PoiType's bit values
 * (SECTION_POI is 4 here but 8 there), and maps each number back to its constant.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois;

public enum PoiTypeEnum {
    DYNAMIC_POI(1),
    STATIC_POI(2),
    UNDERCOVER_POI(3),
    SECTION_POI(4),
    ADVERT_POI(5),
    ACTION_POI(6),
    SPEED_CHECKER_POI(7);

    private final int value;

    PoiTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Inverse of getValue; any number outside 1 to 7 returns null rather than throwing.
     */
    public static PoiTypeEnum fromInteger(int x) {
        switch(x) {
            case 1:
                return DYNAMIC_POI;
            case 2:
                return STATIC_POI;
            case 3:
                return UNDERCOVER_POI;
            case 4:
                return SECTION_POI;
            case 5:
                return ADVERT_POI;
            case 6:
                return ACTION_POI;
            case 7:
                return SPEED_CHECKER_POI;
        }
        return null;
    }
}
