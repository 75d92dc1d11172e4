/*
 * Terms-acceptance states keyed by id. valueOf(int) scans the constants and returns UNKNOWN for
 * unmatched ids such as 0, which is the same result as id 3.
 */
package app.roadservice.model;

public enum AcceptanceStatus {

    /**
     * Urzytkownik nie zaakceptowal regulaminu
     */
    NO_ACCEPTANCE(1),
    /**
     * Urzytkownik zaakceptowal regulamin
     */
    ACCEPTANCE(2),
    /**
     * Domyslnie
     */
    UNKNOWN(3);

    /**
     * Id returned by getId and matched by valueOf.
     */
    private final int id;

    private AcceptanceStatus(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    public static AcceptanceStatus valueOf(int id) {
        for (AcceptanceStatus i : AcceptanceStatus.values()) {
            if (i.getId() == id)
                return i;
        }
        return UNKNOWN;
    }
}
