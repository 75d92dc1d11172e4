/*
 * Update kinds coded 0 to 3. valueOf(int) scans the constants and returns UNKNOWN_UPDATE_TYPE, the
 * constant coded 0, for unmatched codes such as 4.
 */
package app.roadservice.model;

public enum UpdateType {

    UNKNOWN_UPDATE_TYPE(0), INFORM_UPDATE(1), REQUEST_UPDATE(2), FORCE_UPDATE(
            3);

    private final int value;

    private UpdateType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static UpdateType valueOf(int value) {
        for (UpdateType i : UpdateType.values()) {
            if (i.getValue() == value)
                return i;
        }
        return UNKNOWN_UPDATE_TYPE;
    }

}
