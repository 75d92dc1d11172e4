/*
 * Three dimming levels, each tied to an int code; valueOf(int) maps a code back to its mode, and
 * an unknown code such as 5 to NORMAL.
 */
package app.util2;

public enum ScreenDimMode {
    NORMAL(0),
    PART_DIM(1),
    FULL_DIM(2);

    private int value;

    private ScreenDimMode(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    public static ScreenDimMode valueOf(int value) {
        ScreenDimMode[] modes = values();
        for (ScreenDimMode model : modes) {
            if (model.value == value) {
                return model;
            }
        }
        return NORMAL;
    }
}
