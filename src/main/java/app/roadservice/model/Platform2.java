/*
 * Client platform codes. valueOf(int) scans the constants and returns UNKNOWN for unmatched codes
 * such as 0 or 4.
 */
package app.roadservice.model;

public enum Platform2 {
    ANDROID(1), WP(2), IOS(3), UNKNOWN(-666);

    public final int value;

    private Platform2(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static Platform2 valueOf(int value) {
        for (Platform2 i : Platform2.values()) {
            if (i.value() == value)
                return i;
        }
        return UNKNOWN;
    }
}
