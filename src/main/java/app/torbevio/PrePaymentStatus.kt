/*
 * Maps integer pre-payment check result codes to named outcomes; fromValue searches the entries in
 * order and returns PRE_PAYMENT_UNKNOWN when no code matches, for example 8 or -1.
 */
package app.torbevio

enum class PrePaymentStatus(val value: Int) {
    PRE_PAYMENT_UNKNOWN(0),
    PRE_PAYMENT_OK(1),
    PRE_PAYMENT_INCORRECT_DATA(2),
    PRE_PAYMENT_FREE_INTERVAL(3),
    PRE_PAYMENT_ERROR(4),
    PRE_PAYMENT_NOTCONFIRMED(5),
    PRE_PAYMENT_WRONG_AUTHORISATION(6),
    PRE_PAYMENT_INCORRECT_DATA_DATE(7);

    companion object {
        fun fromValue(value: Int): PrePaymentStatus {
            return values()
                    .find { it.value == value }
                    ?: PRE_PAYMENT_UNKNOWN
        }
    }
}
