/*
 * Maps each platform to a fixed int code.
 */
package app.release;

public enum PlatformType {

    ANDROID(0),
    PRO(2),
    HUAWEI(3);

    public int getValue() {
        return value;
    }

    private final int value;

    PlatformType(int value) {
        this.value = value;
    }

    /**
     * Searches the constants in order; a code with no constant, such as 1, returns null.
     */
    public static PlatformType valueOf(int value) {
        PlatformType[] types = PlatformType.values();
        for (PlatformType type : types) {
            if (type.getValue() == value) {
                return type;
            }
        }
        return null;
    }

}
