/*
 * Server error kinds. valueOf(int) returns UNKNOWN, which is coded 0, for any unmatched code, and
 * no getter exposes the code.
 */
package app.roadservice.model;

public enum ServerErrorType {

    GENERAL_SERVER_ERROR(1), SERVER_OVERLOAD(2), UNKNOWN(0);

    private final int code;

    private ServerErrorType(int code) {
        this.code = code;
    }

    public static ServerErrorType valueOf(int value) {
        for (ServerErrorType i : ServerErrorType.values()) {
            if (i.code == value)
                return i;
        }
        return UNKNOWN;
    }

}
