/*
 * Maps the server's activation codes 0 to 3 to named outcomes.
 */
package app.torbevio

enum class ActivationStatus(val status: Int) {
    SUCCESS(0),
    ALREADY_ACTIVE(1),
    BAN_EXSIST(2),
    ERROR(3);

    companion object {
        fun fromStatus(value: Int): ActivationStatus {
            values().forEach {
                if (it.status == value)
                    return it
            }
            // Any unmatched code, such as 7, falls back to ERROR.
            return ERROR
        }
    }
}
