package app.route.model;

/**
 * enum typów manewrów na trasie
 */
public enum ManeuverType {
    TURN(0),
    DEPART(1),
    ARRIVE(2),
    CONTINUE(3),
    ROUNDABOUT(4),
    FORK(5);

    public int value;

    /**
     * konstruktor enuma
     * @param value wartość
     */
    ManeuverType(int value) {
        this.value = value;
    }

    /**
     * metoda pozwalająca w łatwy sposób zmapować liczbę z przedziału 0-5 na jeden z elementów enuma
     * @param value wartość
     * @return odpowiedni enum - jeśli nie znaleziono pasującego elementu zwraca {@code CONTINUE}
     */
    public static ManeuverType fromValue(int value) {
        // These numbers are the wire codes used by RouteManeuver and must stay fixed. Any code
        // outside 0–5, negatives included, maps to CONTINUE instead of failing.
        for (ManeuverType type : ManeuverType.values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        return ManeuverType.CONTINUE;
    }

    /**
     * getter
     * @return wartość
     */
    public int getValue() {
        return value;
    }
}
