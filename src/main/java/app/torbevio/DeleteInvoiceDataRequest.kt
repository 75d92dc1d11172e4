/*
 * Builds the outgoing Token message: a header created asynchronously from this request, plus the
 * subscription id in the id field.
 */
package app.torbevio

import app.gps.model.Header
import app.proto.messages2.Messages5
import com.google.protobuf.nano.MessageNano

class DeleteInvoiceDataRequest(private val subscriptionId: Long): SolrorenRequestMessage() {

    override suspend fun communicate(): MessageNano {
        return Messages5.Token().apply {
            message = Header(this@DeleteInvoiceDataRequest).createHeaderAsync()
            id = subscriptionId
        }
    }
}
