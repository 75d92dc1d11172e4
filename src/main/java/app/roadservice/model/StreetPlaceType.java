/*
 * Place and street kinds coded 0 to 6. valueOf(int) scans the constants, so 7 or -2 gives UNKNOWN,
 * which is itself coded -1.
 */
package app.roadservice.model;

public enum StreetPlaceType {
    PLACE_CITY(0), PLACE_TOWN(1), PLACE_VILLAGE(2), STREET_CITY(3), STREET_TOWN(
            4), STREET_VILLAGE(5), POI(6), UNKNOWN(-1);

    private final int value;

    private StreetPlaceType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static StreetPlaceType valueOf(int value) {
        for (StreetPlaceType i : StreetPlaceType.values()) {
            if (i.value() == value)
                return i;
        }
        return UNKNOWN;
    }
}
