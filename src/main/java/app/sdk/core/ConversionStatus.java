package app.sdk.core;

/**
 * What became of an action's notification; the value is what is reported to the backend.
 */
public enum ConversionStatus {
    NOTIFICATION_DISABLED(-1),
    NOTIFICATION_SHOWN(0);

    private final int value;

    ConversionStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
