/*
 * Maps integer platform codes to platform constants and back.
 */
package app.advert;

public enum AdvertPlatform {
    UNKNOWN(-1),
    ANDROID(0),
    IOS(1),
    WP(2),
    BLACKBERRY(3);

    private final int platform;

    AdvertPlatform(int platform) {
        this.platform = platform;
    }

    public int getPlatform() {
        return platform;
    }

    /**
     * Scans the constants in declaration order. A code with no constant, such as 4, gives UNKNOWN.
     */
    public static AdvertPlatform valueOf(final int platform) {
        for (AdvertPlatform value : values()) {
            if (value.getPlatform() == platform) return value;
        }

        return UNKNOWN;
    }
}
