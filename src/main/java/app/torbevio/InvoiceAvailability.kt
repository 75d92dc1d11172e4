/*
 * Maps integer availability codes for invoices and receipts to enum entries; any unmatched code,
 * such as 7, becomes UNKNOWN.
 */
package app.torbevio

enum class InvoiceAvailability(val value: Int) {
    UNKNOWN(0),
    RECEIPT_AVAILABLE(1),
    INVOICE_AVAILABLE(2),
    RECEIPT_UNAVAILABLE(3),
    INVOICE_UNAVAILABLE(4);

    companion object {
        fun fromValue(value: Int) =
            InvoiceAvailability.values().firstOrNull { it.value == value }
                ?: InvoiceAvailability.UNKNOWN
    }
}
