/*
 * Builds a protobuf Reference that names one invoice by id, under a header made from this request
 * with displayText set as its comment.
 */
package app.torbevio

import app.gps.model.Header
import app.proto.messages2.Messages5
import com.google.protobuf.nano.MessageNano

class GetInvoiceSolrorenRequest(private val invoiceId: Long) :
    SolrorenRequestMessage() {

    override suspend fun communicate(): MessageNano {
        val request = Messages5.Reference()
        request.message =
            Header(this).createHeaderAsync()
        request.message.setComment(displayText)
        request.id = invoiceId
        return request
    }
}
