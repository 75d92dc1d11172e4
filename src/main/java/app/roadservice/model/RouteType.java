/*
 * Route preferences. valueOf(int) scans the constants and returns UNKNOWN for unmatched codes such
 * as 0 or 4.
 */
package app.roadservice.model;

public enum RouteType {
    QUICKEST(1), RECOMMENDED(2), MAINROADS(3), UNKNOWN(69);

    private final int value;

    private RouteType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static RouteType valueOf(int value) {
        for (RouteType i : RouteType.values()) {
            if (i.value() == value)
                return i;
        }
        return UNKNOWN;
    }
}
