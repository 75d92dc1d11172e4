/*
 * Maps promo-usage codes 0 to 3 to constants.
 */
package app.vehicle.spec

enum class PromoUsageStatus(val value: Int) {
    CAN_USE(0),
    CAN_NOT_USE(1),
    HAS_ALREADY_USED(2),
    NOT_AVAILABLE(3);

    companion object {
        /**
         * Builds a map on each call and returns null, not a fallback, for unlisted codes.
         */
        fun findByValue(value: Int) = values().associateBy { it.value }[value]
    }
}
