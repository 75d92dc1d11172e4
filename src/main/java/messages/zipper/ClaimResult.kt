/*
 * Maps numeric claim result codes to named values, falling back to UNKNOWN.
 */
package messages.zipper

enum class ClaimResult(val value: Int) {
    UNKNOWN(0),
    OK(1),
    LIMIT_REACHED(2),
    COUPON_ALREADY_GRANTED(3);

    companion object {
        /**
         * For example, 2 gives LIMIT_REACHED, while 7 or any other unlisted code gives UNKNOWN.
         */
        fun fromValue(value: Int): ClaimResult {
            return values().find { entry -> entry.value == value } ?: UNKNOWN
        }
    }
}
