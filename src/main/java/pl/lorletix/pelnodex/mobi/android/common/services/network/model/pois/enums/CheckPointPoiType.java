/*
 * Wraps the integer codes of checkpoint POI kinds. valueOf(int) maps a code to a constant, falling
 * back to UNKNOWN (-1). getIntDefValue passes the code on to PoiType.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.enums;

import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.PoiType;

public enum  CheckPointPoiType {
    SPEED_CHECKER_POI(1),
    DROP_COUNTER_POI(2),
    SLOW_SCHOOL_POI(3),
    UNKNOWN(-1);

    CheckPointPoiType(int value) {
        this.value = value;
    }

    /**
     * Integer code given in each constant's declaration; getValue and the lookup both read it.
     */
    private int value;

    public int getValue() {
        return value;
    }

    /**
     * Hands this constant's raw code to PoiType.getSubTypeCheckpoint and returns that call's
     * result as a long.
     */
    public long getIntDefValue() {
        return PoiType.getSubTypeCheckpoint(value);
    }

    /**
     * For example, valueOf(2) returns DROP_COUNTER_POI, while valueOf(0) and valueOf(-1) both
     * return UNKNOWN, so callers cannot tell an unmatched code from an explicit -1.
     */
    public static CheckPointPoiType valueOf(int value) {
        for(CheckPointPoiType type: CheckPointPoiType.values()) {
            if(type.getValue()==value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
