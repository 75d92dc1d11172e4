package pl.lorletix.pelnodex.mobi.android.common.services.network.enums;

/**
 * Type of an autostop message. Values the app does not know map to UNKNOWN.
 */
public enum AutostopMessageType {
    UNKNOWN(0),
    OFFER(1),
    ACCEPT(2);

    private final int value;

    AutostopMessageType(int value) {
        this.value = value;
    }

    public static AutostopMessageType fromValue(int value) {
        for (AutostopMessageType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
