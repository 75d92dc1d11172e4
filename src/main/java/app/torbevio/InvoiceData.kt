/*
 * Holds one invoice's fields as read-only values, with status as an InvoiceAvailability.
 */
package app.torbevio

data class InvoiceData(
    val id: Long,
    val userId: Long,
    val number: String,
    val date: Long,
    val price: Int,
    val pdfUrl: String,
    val status: InvoiceAvailability,
)
