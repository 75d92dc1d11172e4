/*
 * Maps invoice-file result codes to entries; unmatched codes, such as 9, become ERROR.
 */
package app.torbevio

enum class InvoiceFileStatus(val status: Int) {
    SUCCESS(0),
    NO_INVOICE(1),
    WRONG_ID_OR_USERID(2),
    ERROR(3);

    companion object {
        fun fromStatus(status: Int) =
            values().firstOrNull { it.status == status } ?: ERROR
    }
}
