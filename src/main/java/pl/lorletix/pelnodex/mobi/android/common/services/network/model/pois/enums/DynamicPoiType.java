/*
 * Wraps the integer codes of user-reported dynamic POI kinds (codes 1 to 8). valueOf(int) scans
 * the constants and maps any other code to UNKNOWN (-1).
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.enums;

public enum  DynamicPoiType {
    POLICE(1),
    SPEED_CAMERA_DYNAMIC(2),
    INSPECTION(3),
    DANGER(4),
    STOPPED_VEHICLE(5),
    ACCIDENT(6),
    ROADWORKS(7),
    UNDERCOVER(8),
    UNKNOWN(-1);

    /**
     * The field has package access, so code in this package can read it, or assign it, without
     * going through getValue.
     */
    int value;
    DynamicPoiType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * For example, valueOf(8) returns UNDERCOVER, while valueOf(9) or valueOf(0) finds no match
     * and returns UNKNOWN.
     */
    public static DynamicPoiType valueOf(int value) {
        for(DynamicPoiType type: DynamicPoiType.values()) {
            if(type.getValue()==value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
