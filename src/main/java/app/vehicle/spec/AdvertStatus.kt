/*
 * Maps integer advert-status codes to constants, from WORKING_VERSION at -1 to DEACTIVATING at 6.
 */
package app.vehicle.spec

enum class AdvertStatus(val value: Int) {
    WORKING_VERSION(-1),
    ACTIVE(0),
    INACTIVE(1),
    DURING_PAYMENT(2),
    PAYMENT_FAILED(3),
    ACTIVATING(4),
    ACTIVATION_FAILED(5),
    DEACTIVATING(6);


    companion object {
        /**
         * The `!!` throws NullPointerException for an unlisted code, such as 7.
         */
        fun findByValue(value: Int) = values().find { it.value == value }!!
    }
}
