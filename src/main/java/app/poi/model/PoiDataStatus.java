package app.poi.model;

/**
 * enum przedstawiający status danych POI
 */
public enum PoiDataStatus {
    UNKNOWN(0),
    OK(1),
    POI_NOT_EXISTING(2),
    DATA_NOT_EXISTING(3);

    private int value;

    /**
     * konstruktor enuma
     *
     * @param value wartość
     */
    PoiDataStatus(int value) {
        this.value = value;
    }

    /**
     * getter
     *
     * @return wartość
     */
    public int getValue() {
        return value;
    }

    /**
     * zamiana wartości numerycznej z przedziału 0-3 na odpowiednie enum
     *
     * @param val wartość
     * @return odpowiedni enum - jeśli nie znaleziono pasującego elementu zwraca {@code UNKNOWN}
     */
    public static PoiDataStatus valueOf(int val) {
        // This overload takes an int, alongside the enum's built-in valueOf(String). Any code
        // outside 0–3 maps to UNKNOWN, the same as code 0.
        for (PoiDataStatus status : PoiDataStatus.values()) {
            if (status.getValue() == val) {
                return status;
            }
        }
        return UNKNOWN;
    }

}
