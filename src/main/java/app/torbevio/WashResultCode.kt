/*
 * Maps integer wire values to wash result codes by searching the declared constants.
 */
package app.torbevio

enum class WashResultCode(val status: Int) {
    SUCCESS(0),
    WRONG_DATA(1),
    ERROR(2);

    companion object {
        fun fromStatus(status: Int): WashResultCode {
            for (value in values()) {
                if (value.status == status) {
                    return value
                }
            }
            // Unlisted values, such as 5, resolve to SUCCESS rather than ERROR.
            return SUCCESS
        }
    }
}
