/*
 * Maps numeric promotion type codes to named values, with UNKNOWN as the fallback.
 */
package messages.zipper

enum class PromotionType(val value: Int) {
    UNKNOWN(0),
    COUPON(1),
    BANNER(2),
    PUSH(3),
    NOTIFICATION(4);

    companion object {
        /**
         * Linear search over the entries; for example, 3 gives PUSH and 9 gives UNKNOWN.
         */
        fun fromValue(value: Int): PromotionType {
            return values().find { entry -> entry.value == value } ?: UNKNOWN
        }
    }
}
