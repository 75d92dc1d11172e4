package app.route.model;

/**
 * enum typów modyfiakatorów manewrów na trasie
 */
public enum ManeuverModifier {
    NONE(0),
    UTURN(1),
    SHARP_RIGHT(2),
    STRAIGHT(3),
    RIGHT(4),
    SLIGHT_RIGHT(5),
    SLIGHT_LEFT(6),
    LEFT(7),
    SHARP_LEFT(8);

    public int value;

    /**
     * konstruktor enuma
     *
     * @param value wartość
     */
    ManeuverModifier(int value) {
        this.value = value;
    }

    /**
     * metoda pozwalająca w łatwy sposób zmapować liczbę z przedziału 0-8 na jeden z elementów enuma
     *
     * @param value wartość
     * @return odpowiedni enum - jeśli nie znaleziono pasującego elementu zwraca {@code STRAIGHT}
     */
    public static ManeuverModifier fromValue(int value) {
        // These numbers are the wire codes read and written by RouteManeuver, so existing
        // constants must keep them. Any code outside 0–8, negatives included, maps to STRAIGHT,
        // not NONE.
        for (ManeuverModifier modifier : ManeuverModifier.values()) {
            if (modifier.getValue() == value) {
                return modifier;
            }
        }
        return ManeuverModifier.STRAIGHT;
    }

    /**
     * getter
     *
     * @return wartość
     */
    public int getValue() {
        return value;
    }
}
