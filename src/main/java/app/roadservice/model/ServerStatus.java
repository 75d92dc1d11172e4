/*
 * Server status codes with OK at 0. valueOf(int) returns UNKNOWN for unmatched codes such as 3.
 */
package app.roadservice.model;

public enum ServerStatus {
    OK(0), INPUT_ERROR(1), INTERNAL_SERVER_ERROR(2), UNKNOWN(-666);

    public final int value;

    private ServerStatus(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ServerStatus valueOf(int value) {
        for (ServerStatus i : ServerStatus.values()) {
            if (i.value() == value)
                return i;
        }
        return UNKNOWN;
    }
}
