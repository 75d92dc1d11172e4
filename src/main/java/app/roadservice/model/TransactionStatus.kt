/*
 * Maps codes 0 to 3 to transaction outcomes; findByValue falls back to ERROR, so an unmatched code
 * such as 9 reads the same as code 3.
 */
package app.roadservice.model

enum class TransactionStatus(val value: Int) {
    TRANSACTION_TERMINATED(value = 0),
    TRANSACTION_CONFIRMED(value = 1),
    TRANSACTION_NOT_FOUND(value = 2),
    ERROR(value = 3);
    companion object {
        fun findByValue(value: Int): TransactionStatus {
            return values().firstOrNull { it.value == value } ?: ERROR
        }
    }
}
