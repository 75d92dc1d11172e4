/*
 * Maps integer service payment states (not paid, processing, paid) to enum entries; any code
 * outside 0 to 3 resolves to SERVICE_PAYMENT_UNKNOWN.
 */
package app.torbevio

enum class ServicePaymentStatus(val status: Int) {
    SERVICE_PAYMENT_UNKNOWN(0),
    SERVICE_PAYMENT_NOT_PAID(1),
    SERVICE_PAYMENT_PROCESSING(2),
    SERVICE_PAYMENT_PAID(3);

    companion object {
        fun fromValue(value: Int): ServicePaymentStatus {
            return values()
                    .find { it.status == value }
                    ?: SERVICE_PAYMENT_UNKNOWN
        }
    }
}
