/*
 * Protocol versions. valueOf(int) returns UNKNOWN for any code other than 1, 2 and 666, for
 * example 3.
 */
package app.roadservice.model;

public enum ProtocolVersion {
    VERSION_1(1), VERSION_2(2), UNKNOWN(666);

    private final int value;

    private ProtocolVersion(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ProtocolVersion valueOf(int value) {
        for (ProtocolVersion i : ProtocolVersion.values()) {
            if (i.value() == value)
                return i;
        }
        return UNKNOWN;
    }

}
