/*
 * Enumerates seven area event kinds; the constants carry no data or behavior.
 */
package app.map.poi;

public enum AreaEventType {

    UNKNOWN,
    START_BEGIN,
    START_CLOSE,
    END_BEGIN,
    END_CLOSE,
    OUT_OFF_POLYGON,
    END_REMIND
}
