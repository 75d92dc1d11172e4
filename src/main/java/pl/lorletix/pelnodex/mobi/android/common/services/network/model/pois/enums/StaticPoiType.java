/*
 * Wraps the integer codes of fixed POI kinds (codes 1 to 4). valueOf(int) maps any code outside
 * that range to UNKNOWN (-1).
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.enums;

public enum  StaticPoiType {
    SPEED_CAMERA_STATIC(1),
    TRAFFIC_LIGHT_SPEED_CAMERA(2),
    STATISTICS_SPEED_CAMERA(3),
    FEE_CONTROL(4),
    UNKNOWN(-1);

    StaticPoiType(int value) {
        this.value = value;
    }

    private int value;

    public int getValue() {
        return value;
    }

    /**
     * Compares against the private field directly. For example, valueOf(4) returns FEE_CONTROL and
     * valueOf(5) returns UNKNOWN.
     */
    public static StaticPoiType valueOf(int value) {
        for(StaticPoiType type:StaticPoiType.values()) {
            if(type.value==value) return type;
        }
        return UNKNOWN;
    }
}
