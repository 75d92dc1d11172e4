/*
 * Pairs each ErrorCode with an integer error number; findByError returns the first entry whose
 * number matches, so both 0 and an unlisted number such as 42 give UNKNOWN_ERROR_CODE.
 */
package app.roadservice.model

enum class ErrorCode(val error: Int) {
    UNKNOWN_ERROR_CODE(error = 0),
    GENERAL_SERVER_ERROR(error = 1),
    SERVER_OVERLOAD(error = 2),
    ACCESS_TOKEN_ERROR(error = 3),
    DECODE_ERROR(error = 4),
    ENCODE_ERROR(error = 5),
    MAINTENANCE_WINDOW(error = 6),
    UNSUPPORTED_MESSAGE(error = 7);

    companion object {
        fun findByError(error: Int): ErrorCode {
            return values().firstOrNull { it.error == error } ?: UNKNOWN_ERROR_CODE
        }
    }
}
