/*
 * Enumerates four application types, each paired with an integer code from 0 to 3. fromInteger
 * maps a code back to its constant and returns null for any other number.
 */
package app.core.runtime;

/**
 * Typ aplikacji.
 */
public enum AppType {
    PELNODEX(0),DVR(1),PELNODEX_EVLANOR(2), PELNODEX_DLA_FIRM(3);

    private int value;

    AppType(int type) {
        this.value = type;
    }

    public static AppType fromInteger(int i) {
        switch (i)
        {
            case 0: return PELNODEX;
            case 1: return DVR;
            case 2: return PELNODEX_EVLANOR;
            case 3: return PELNODEX_DLA_FIRM;
            default: return null;
        }
    }

    public int value() {
        return value;
    }
}
