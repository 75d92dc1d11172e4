/*
 * Maps numeric device versions to a path segment, each ending in a slash except the empty one for
 * NONE.
 */
package me.ixnobex.sdk.downloader;

/**
 * Possible device versions
 */
public enum DeviceVersion {
    NONE(0, ""), CLASSIC(1, "classic/"), PLAY(2, "play/");
    String path;
    int version;

    public String getPath() {
        return path;
    }

    public int getVersion() {
        return version;
    }

    DeviceVersion(int version, String path) {
        this.path = path;
        this.version = version;
    }

    /**
     * Returns the constant with that number, or NONE for any other number, such as 7.
     */
    public static DeviceVersion valueOf(int version) {
        for (DeviceVersion dv : DeviceVersion.values()) {
            if (dv.getVersion() == version) {
                return dv;
            }
        }
        return NONE;
    }
}
