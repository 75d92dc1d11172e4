/*
 * Maps integer response codes to constants, from UNKNOWN at -1 to APP_UPDATE_REQUIRED at 6.
 */
package app.vehicle.spec

enum class ResponseCode(val value: Int) {
    UNKNOWN(-1),
    OK(0),
    INTERNAL_SERVER_ERROR(1),
    NOT_FOUND(2),
    BAD_PARAMETERS(3),
    PAYMENT_0_PLN(4),
    ALLEGRO_API_ERROR(5),
    APP_UPDATE_REQUIRED(6);

    companion object {
        /**
         * An unlisted code, such as 9, yields UNKNOWN.
         */
        fun findByValue(value: Int) = values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
