/*
 * Maps the server's payment status codes 0 to 5 to named states, and 0 means unknown.
 */
package app.torbevio

enum class PaymentStatus(val value: Int) {
    PAYMENT_UNKNOWN(0),
    PAYMENT_PROCESING(1),
    PAYMENT_PAID_PROCESING(2),
    PAYMENT_GENERATED_SUCCESS(3),
    PAYMENT_FAILURE(4),
    PAYMENT_FAILURE_CANCELED(5);

    companion object {
        fun fromValue(value: Int): PaymentStatus {
            values().forEach {
                if(it.value == value)
                    return it
            }
            // Any code outside 0 to 5, such as 9, yields PAYMENT_UNKNOWN.
            return PAYMENT_UNKNOWN
        }
    }
}
