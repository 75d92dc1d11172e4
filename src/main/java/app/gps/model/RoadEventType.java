/*
 * Maps integer road event codes to constants and back through value() and valueOf(int). An
 * unmatched code such as 6 gives UNKNOWN, whose own code is -666.
 */
package app.gps.model;

/**
 * 
 * Klasa enumetaryczna przechowująca typ zdarzenia na drodze
 */
public enum RoadEventType {

    ACCIDENT(1),
    SCHOOL(2),
    URL_ON_ARRIVE(3),
    EVLANOR_SCHOOL(4),
    RED_BULL(5),

    UNKNOWN(-666);

    final private int value;

    private RoadEventType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static RoadEventType valueOf(int value) {
        for (RoadEventType entry : RoadEventType.values()) {
            if (entry.value() == value) {
                return entry;
            }
        }

        return UNKNOWN;
    }

}
