/*
 * Builds a Span message holding a header made from this request plus the subscription id, month
 * and year.
 */
package app.torbevio

import app.gps.model.Header
import app.proto.messages2.Messages5
import com.google.protobuf.nano.MessageNano

class GenerateInvoiceRequest(
    private val subscriptionId: Long,
    private val year: Int,
    private val month: Int
): SolrorenRequestMessage() {

    override suspend fun communicate(): MessageNano {
        return Messages5.Span().apply {
            message = Header(this@GenerateInvoiceRequest).createHeaderAsync()
            offset = subscriptionId
            // start carries the month and end carries the year.
            start = month
            end = year
        }
    }
}
