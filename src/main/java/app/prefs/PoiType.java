package app.prefs;

/**
 * Enumeracja znaczników POI wykorzystywanych w programie.
 */
@Deprecated
public enum PoiType {

    SPEED_CAMERA(1, 12), SPEED_CONTROL(2, 11), UNDERCOVER(3), DANGER(4, 7),
    INSPECTION(5, 10), TRAFFIC_JAM(6), ADVERTISEMENT(8), BLACK_SPOT(10),
    FREQUENTLY_NOTIFIED_POLICE(11), SECTION_SPEED_CAMERA(12), RAILWAY_CROSSING_TURNPIKE(
            13), RAILWAY_CROSSING_NOTURNPIKE(14),
    ACCIDENT(16, 9), STOPPED_VEHICLE(17, 6), ROADWORKS(18, 8), SECTION_POI_START(
            19), SECTION_POI_END(20), TRAFFIC_LIGHT_SPEED_CAMERA(21),
    GAMING_SECTION_POI_START(23), GAMING_SECTION_POI_END(24), ACTION_POI(25), STATISTICS_SPEED_CAMERA(
            26), FEE_CONTROL(27), AUTOSTOPPOI(28),

    EVLANOR_DROP(99), PROFI_AUTO(100),

    // UNKNOWN DOMYŚLNIE JEŚLI NIE ZNALEZIONO WSKAZANEJ WARTOŚCI
    UNKNOWN(69);

    /**
     * Codes must stay unique, because valueOf returns the first match.
     */
    private final int value;
    private final int priority;

    /**
     * Constants built with one argument get priority 0.
     */
    private PoiType(int value) {
        this.value = value;
        this.priority = 0;
    }

    PoiType(int value, int priority) {
        this.value = value;
        this.priority = priority;
    }

    public int value() {
        return value;
    }

    /**
     * Unmatched codes map to UNKNOWN, e.g. 7 gives UNKNOWN, as does its own code 69.
     */
    public static PoiType valueOf(int value) {
        for (PoiType type : PoiType.values()) {
            if (type.value() == value)
                return type;
        }
        return UNKNOWN;
    }
}
