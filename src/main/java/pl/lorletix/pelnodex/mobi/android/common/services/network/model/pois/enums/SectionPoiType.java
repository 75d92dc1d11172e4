/*
 * Wraps the integer codes of section POI kinds; only code 1 is a known kind. valueOf(int) maps
 * every other code to UNKNOWN (-1).
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.enums;

public enum  SectionPoiType {
    SECTION_SPEED_CAMERA_POI(1),
    UNKNOWN(-1)
    ;

    SectionPoiType(int value) {
        this.value = value;
    }

    private int value;

    public int getValue() {
        return value;
    }

    /**
     * For example, valueOf(1) returns SECTION_SPEED_CAMERA_POI, while valueOf(2) returns UNKNOWN.
     */
    public static SectionPoiType valueOf(int value) {
        for(SectionPoiType type: SectionPoiType.values()) {
            if(type.getValue()==value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
