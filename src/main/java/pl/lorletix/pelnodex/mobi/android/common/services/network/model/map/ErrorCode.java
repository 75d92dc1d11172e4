/*
 * Maps the numeric error codes of error responses to named constants, with UNKNOWN as the
 * fallback.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.map;

public enum ErrorCode {
    UNKNOWN_MESSAGE_TYPE(1),
    SERVICE_OVERLOADED(2),
    INTERNAL_SERVER_ERROR(3),
    UNPARSABLE_MESSAGE(4),
    USER_TEMPORARY_BANNED(5),
    USER_IP_TEMPORARY_BANNED(6),
    UNKNOWN(666);


    private final int value;

    private ErrorCode(int value) {
        this.value = value;
    }

    /**
     * @return the int value corresponding to the constant.
     */
    public int value() {
        return value;
    }

    /**
     * Scans all constants in order; any number without a match, including 0, yields UNKNOWN rather
     * than null or an exception.
     */
    public static ErrorCode valueOf(int value) {
        for (ErrorCode code : ErrorCode.values()) {
            if (code.value() == value) {
                return code;
            }
        }

        return UNKNOWN;
    }

}
