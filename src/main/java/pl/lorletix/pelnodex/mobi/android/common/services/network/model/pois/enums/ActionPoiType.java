/*
 * Action POI kinds keyed by numeric id; valueOf(int) scans every constant and returns UNKNOWN when
 * none matches.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.enums;

public enum ActionPoiType {

    REDBULL_STATIONS(1),
    UNKNOWN(-1);
    private int value;

    ActionPoiType(int id) {
        this.value = id;
    }

    public int getValue() {
        return value;
    }

    public long getIntDefValue() {
        // The shift runs in int and then widens to long; REDBULL_STATIONS (1) yields 2.
        return 1 << value;
    }

    public static ActionPoiType valueOf(int id) {
        for (ActionPoiType e : values()) {
            if (e.getValue() == id) {
                return e;
            }
        }
        return UNKNOWN;
    }


}
