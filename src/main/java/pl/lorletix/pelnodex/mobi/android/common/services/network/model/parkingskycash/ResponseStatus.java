package pl.lorletix.pelnodex.mobi.android.common.services.network.model.parkingskycash;

/**
 * Each constant carries the integer code from the server packet. Use valueOf(int) to map a code
 * back to its constant.
 */
public enum ResponseStatus {
    /**
     * Nie określono
     */
    UKNOWN_STATUS(-1),
    /**
     * Nieznany błąd
     */
    UNKNOWN_ERROR(0),
    /**
     * Pomyślnie wykonane
     */
    OK(1),
    /**
     * Za mało pieniędzy na koncie
     */
    NOT_ENOUGH_MONEY(2),
    /**
     * Urządzenie jest w trakcie parowania
     */
    PAIRING_IN_PROGRESS(3),
    /**
     * Urządzenie jest sparowane
     */
    PAIRED(4),
    /**
     * Urządzenie nie jest sparowane
     */
    NO_PAIRED_DEVICES(5);

    private int value;

    ResponseStatus(int value) {
        this.value = value;
    }

    /**
     * Zwraca enuma z odpowiednia wartością z paczki
     *
     * @param value Wartość sprawdzana
     * @return enum z odpowiednią wartością albo {@link ResponseStatus#UKNOWN_STATUS}
     */
    public static ResponseStatus valueOf(int value) {
        for (ResponseStatus type : ResponseStatus.values()) {
            if (type.value == value)
                return type;
        }
        return UKNOWN_STATUS;
    }

    public int getValue() {
        return value;
    }
}
