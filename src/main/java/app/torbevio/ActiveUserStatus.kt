/*
 * Maps integer user status codes to named states; unmatched codes fall back to UNKNOWN.
 */
package app.torbevio

enum class ActiveUserStatus(val status: Int) {
    UNKNOWN(0),
    ACTIVE_USER_ACTIVE(1),
    UNAVAILABLE(2),
    ACTIVE_USER_BAN(3),
    ACTIVE_USER_NEW(4);

    companion object {
        fun fromValue(value: Int) = values().find { it.status == value } ?: UNKNOWN
    }
}
