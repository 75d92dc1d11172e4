/*
 * Maps offer-result codes to constants, with UNKNOWN at -1.
 */
package app.vehicle.spec

enum class OfferResult(val value: Int) {
    UNKNOWN(-1),
    OK(0),
    NO_OFFER_FOR_USER(1),
    OPERATION_ERROR(2);

    companion object {
        /**
         * Unlisted codes resolve to UNKNOWN.
         */
        fun findByValue(value: Int) = values().firstOrNull { it.value == value } ?: UNKNOWN
    }

}
