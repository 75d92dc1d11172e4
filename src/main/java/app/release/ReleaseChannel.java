/*
 * Each release channel carries an int code and a version suffix, which is empty for production.
 */
package app.release;

/**
 * Types for releases.
 */
public enum ReleaseChannel {
    PRODUCTION(0, ""),
    BETA(1, "beta"),
    ALPHA(2, "alpha");

    public String getVersionSuffix() {
        return versionSuffix;
    }

    private final String versionSuffix;
    private final int value;

    ReleaseChannel(int value, String suffix) {
        this.value = value;
        this.versionSuffix = suffix;
    }

    /**
     * Looks a channel up by its code; unlike PlatformType.valueOf, an unknown code such as 3
     * throws instead of returning null.
     */
    public static ReleaseChannel valueOf(int value) {
        for (ReleaseChannel v : ReleaseChannel.values()) {
            if (v.value == value) {
                return v;
            }
        }
        throw new IllegalStateException("Unknown version type: " + value);
    }
}
