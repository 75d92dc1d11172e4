/*
 * POI service codes, with EMPTY at 0. valueOf(int) scans the constants in declaration order and
 * returns UNKNOWN for unmatched codes such as 5.
 */
package app.roadservice.model;

public enum PoiServiceType {
    PETROL_STATION(1), RESTAURANT(2), MOP(3), PPO(4), EMPTY(0), UNKNOWN(69);

    private final int value;

    private PoiServiceType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static PoiServiceType valueOf(int value) {
        for (PoiServiceType i : PoiServiceType.values()) {
            if (i.value() == value)
                return i;
        }
        return UNKNOWN;
    }
}
