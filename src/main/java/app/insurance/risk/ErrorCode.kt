/*
 * Maps integer error codes to named constants. fromValue returns UNKNOWN_ERROR_CODE, which also
 * stands for code 0, for any value with no match, such as 9.
 */
package app.insurance.risk

enum class ErrorCode(val value: Int) {
    UNKNOWN_ERROR_CODE(0),
    GENERAL_SERVER_ERROR(1),
    SERVER_OVERLOAD(2),
    TOKEN_EXPIRED(3),
    INCORRECT_TOKEN(4),
    MAINTENANCE_ERROR(5);

    companion object {
        fun fromValue(value: Int): ErrorCode {
            return values().firstOrNull { it.value == value } ?: UNKNOWN_ERROR_CODE
        }
    }
}
