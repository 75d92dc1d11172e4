package pl.lorletix.pelnodex.mobi.android.common.services.network.enums;

/**
 * Banner slots an advertising request asks for and an advertising entry is shown in.
 */
public enum AdvertisingType {
    MAIN_BANNER_EVLANOR(1),
    MAP_BANNER_EVLANOR(2);

    private final int value;

    AdvertisingType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Null for a value no slot has.
     */
    public static AdvertisingType fromValue(int value) {
        for (AdvertisingType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
