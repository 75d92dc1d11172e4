/*
 * Three sensitivity levels, each with an int code; valueOf(int) maps a code back and falls back to
 * SENSITIVE for any code other than 0, 1 or 2.
 */
package app.backup.model2;

public enum Sensitivity {

    INSENSITIVE(0),
    NORMAL(1),
    SENSITIVE(2);

    public final int value;


    Sensitivity(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static Sensitivity valueOf(int value) {
        for (Sensitivity sensitivity : Sensitivity.values()) {
            if (sensitivity.getValue() == value) {
                return sensitivity;
            }
        }

        return Sensitivity.SENSITIVE;
    }
}
