/*
 * Wraps the integer status codes for a request for extra POI information. valueOf(int) maps codes
 * 0 to 3 to their constants and turns any other code into UNKNOWN.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.enums;

public enum  ObtainPoiExtraInfoStatus {
    UNKNOWN(0),
    OK(1),
    POI_NOT_EXISTING(2),
    DATA_NOT_EXISTING(3)
    ;

    private int value;

    ObtainPoiExtraInfoStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * For example, valueOf(3) returns DATA_NOT_EXISTING. Both valueOf(0) and valueOf(7) return
     * UNKNOWN, so an unmatched code looks the same as a status the server sent as 0.
     */
    public static ObtainPoiExtraInfoStatus valueOf(int value) {
        for(ObtainPoiExtraInfoStatus status: ObtainPoiExtraInfoStatus.values()) {
            if(status.getValue()==value) {
                return status;
            }
        }
        return UNKNOWN;
    }
}
