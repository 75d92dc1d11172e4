package pl.lorletix.pelnodex.mobi.android.common.services.network.enums;

/**
 * Cost type of an autostop track. Values the app does not know map to UNKNOWN.
 */
public enum CostType {
    UNKNOWN(0);

    private final int value;

    CostType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static CostType fromValue(int value) {
        for (CostType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
