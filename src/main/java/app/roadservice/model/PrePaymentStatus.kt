/*
 * Maps integer codes 0 to 7 to PrePaymentStatus entries; findByValue checks them in declaration
 * order and returns PRE_PAYMENT_UNKNOWN, itself code 0, for any code outside that range, such as 8
 * or -1.
 */
package app.roadservice.model

enum class PrePaymentStatus(val value: Int) {
    PRE_PAYMENT_UNKNOWN(value = 0),
    PRE_PAYMENT_OK(value = 1),
    PRE_PAYMENT_INCORRECT_DATA(value = 2),
    PRE_PAYMENT_FREE_INTERVAL(value = 3),
    PRE_PAYMENT_ERROR(value = 4),
    PRE_PAYMENT_NOTCONFIRMED(value = 5),
    PRE_PAYMENT_WRONG_AUTHORISATION(value = 6),
    PRE_PAYMENT_INCORRECT_DATA_DATE(value = 7);
    companion object {
        fun findByValue(value: Int): PrePaymentStatus {
            return values().firstOrNull { it.value == value } ?: PRE_PAYMENT_UNKNOWN
        }
    }
}
