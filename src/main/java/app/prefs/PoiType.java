/*
 * Maps the numeric codes of POI kinds to enum constants, each with an optional priority, and picks
 * a map icon from PoiCategory for each kind. The valueOf(int) method turns a code back into a
 * constant and falls back to UNKNOWN. getIconResource groups related kinds onto shared icons.
 */
package app.prefs;

import app.navigation.poi.category.PoiCategory;

/**
 * Enumeracja znaczników POI wykorzystywanych w programie.
 */
@Deprecated
public enum PoiType {

    /**
     * Constants given one argument get priority 0.
     */
    SPEED_CAMERA(1, 12), SPEED_CONTROL(2, 11), UNDERCOVER(3), DANGER(4, 7),
    INSPECTION(5, 10), TRAFFIC_JAM(6), ADVERTISEMENT(8), BLACK_SPOT(10),
    FREQUENTLY_NOTIFIED_POLICE(11), SECTION_SPEED_CAMERA(12), RAILWAY_CROSSING_TURNPIKE(
            13), RAILWAY_CROSSING_NOTURNPIKE(14),
    ACCIDENT(16, 9), STOPPED_VEHICLE(17, 6), ROADWORKS(18, 8), SECTION_POI_START(
            19), SECTION_POI_END(20), TRAFFIC_LIGHT_SPEED_CAMERA(21),
    GAMING_SECTION_POI_START(23), GAMING_SECTION_POI_END(24), ACTION_POI(25), STATISTICS_SPEED_CAMERA(
            26), FEE_CONTROL(27), AUTOSTOPPOI(28),

    /**
     * The codes are unique but not contiguous. 7, 9, 15, 22 and everything from 29 to 98 except 69
     * belong to no constant.
     */
    EVLANOR_DROP(99), PROFI_AUTO(100),

    // UNKNOWN DOMYŚLNIE JEŚLI NIE ZNALEZIONO WSKAZANEJ WARTOŚCI
    UNKNOWN(69);

    private final int value;
    private final int priority;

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
     * The map's icon for this kind (PoiCategory); a kind the map has no icon for shows the danger icon.
     */
    public int getIconResource() {
        switch (this) {
            case SPEED_CAMERA: return PoiCategory.SPEED_CAMERA.getResId();
            case SPEED_CONTROL: return PoiCategory.POLICE.getResId();
            case UNDERCOVER: return PoiCategory.UNDERCOVER.getResId();
            case INSPECTION: return PoiCategory.INSPECTION.getResId();
            case BLACK_SPOT: return PoiCategory.BLACK_SPOT.getResId();
            case FREQUENTLY_NOTIFIED_POLICE: return PoiCategory.FREQUENTLY_NOTIFIED_POLICE.getResId();
            case SECTION_SPEED_CAMERA:
            case SECTION_POI_START:
            case SECTION_POI_END: return PoiCategory.SECTION_POI.getResId();
            case RAILWAY_CROSSING_TURNPIKE:
            case RAILWAY_CROSSING_NOTURNPIKE: return PoiCategory.RAILWAY_CROSSING.getResId();
            case ACCIDENT: return PoiCategory.ACCIDENT.getResId();
            case STOPPED_VEHICLE: return PoiCategory.STOPPED_VEHICLE.getResId();
            case ROADWORKS: return PoiCategory.ROADWORKS.getResId();
            case TRAFFIC_LIGHT_SPEED_CAMERA: return PoiCategory.TRAFFIC_LIGHT_SPEED_CAMERA.getResId();
            case STATISTICS_SPEED_CAMERA: return PoiCategory.STATISTICS_SPEED_CAMERA.getResId();
            case FEE_CONTROL: return PoiCategory.FEE_CONTROL.getResId();
            case EVLANOR_DROP: return PoiCategory.PETROL_STATION_EVLANOR.getResId();
            case PROFI_AUTO: return PoiCategory.PROFI_AUTO.getResId();
            // The kinds that reach this default are DANGER, TRAFFIC_JAM, ADVERTISEMENT, both
            // GAMING_SECTION bounds, ACTION_POI, AUTOSTOPPOI and UNKNOWN.
            default: return PoiCategory.DANGER.getResId();
        }
    }

    /**
     * Does a linear scan and returns the single constant whose code matches. For example, 17 gives
     * STOPPED_VEHICLE, while 7 gives UNKNOWN, whose own code is 69.
     */
    public static PoiType valueOf(int value) {
        for (PoiType type : PoiType.values()) {
            if (type.value() == value)
                return type;
        }
        return UNKNOWN;
    }
}
