package app.route.model;

/**
 * enum trybów podróżowania w nawigacji
 */
public enum RouteMode {
    DRIVING(0),
    FERRY(1);

    public int value;

    /**
     * konstruktor enuma
     *
     * @param value wartość
     */
    RouteMode(int value) {
        this.value = value;
    }

    /**
     * metoda pozwalająca w łatwy sposób zmapować liczbę z przedziału 0-1 na jeden z elementów enuma
     *
     * @param val wartość segmentu
     * @return odpowiedni enum - jeśli nie znaleziono pasującego elementu zwraca {@code DRIVING}
     */
    public static RouteMode fromValue(int val) {
        // Only 0 and 1 are known. Every other code, negatives included, maps to DRIVING. These are
        // the level values written by RouteStep2.toProto.
        for (RouteMode mode : RouteMode.values()) {
            if (mode.getValue() == val) {
                return mode;
            }
        }
        return RouteMode.DRIVING;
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
