/*
 * Lists error kinds by integer code; toErrorCode returns UNKNOWN for any code without an entry,
 * such as 6.
 */
package app.kiosk.mapper

enum class ErrorCode(val error: Int) {
    UNKNOWN(0),
    GENERAL_SERVER_ERROR(1),
    SERVER_OVERLOAD(2),
    TOKEN_EXPIRED(3),
    INCORRECT_TOKEN(4),
    MAINTENANCE(5);

    companion object {
        fun Int.toErrorCode() = values().find { this == it.error } ?: UNKNOWN
    }

}
