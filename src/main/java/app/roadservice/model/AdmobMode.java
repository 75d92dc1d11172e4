/*
 * Ad display modes. valueOf maps 1 and 2 directly and turns every other code, such as 5 or -1,
 * into DISABLED.
 */
package app.roadservice.model;

public enum AdmobMode {

    DISABLED(0), ENABLED(1), ENABLED_AND_ROTATED(2);

    private final int value;

    private AdmobMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static AdmobMode valueOf(int admobMode) {
        if (admobMode == 1) {
            return ENABLED;
        } else if (admobMode == 2) {
            return ENABLED_AND_ROTATED;
        }

        return DISABLED;
    }
}
