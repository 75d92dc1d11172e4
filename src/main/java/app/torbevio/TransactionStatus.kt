/*
 * Maps integer wire values to transaction outcomes, with a linear search over the declared
 * constants.
 */
package app.torbevio

enum class TransactionStatus(val status: Int) {
    TRANSACTION_TERMINATED(0),
    TRANSACTION_CONFIRMED(1),
    TRANSACTION_NOT_FOUND(2),
    ERROR(3);

    companion object {
        fun fromStatus(status: Int): TransactionStatus {
            for (value in values()) {
                if (value.status == status) {
                    return value
                }
            }
            // Any value outside 0 to 3, such as 7, falls through to ERROR.
            return ERROR
        }
    }
}
