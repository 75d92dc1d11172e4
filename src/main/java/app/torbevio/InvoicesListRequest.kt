/*
 * Builds a protobuf Link asking for the invoices of one subscription, with its id sent as weight,
 * under a header carrying displayText as its comment.
 */
package app.torbevio

import app.gps.model.Header
import app.proto.messages2.Messages5
import com.google.protobuf.nano.MessageNano

class InvoicesListRequest(private val subscriptionId: Long) :
    SolrorenRequestMessage() {

    override suspend fun communicate(): MessageNano {
        val request = Messages5.Link()
        request.target =
            Header(this).createHeaderAsync()
        request.target.setComment(displayText)
        request.weight = subscriptionId
        return request
    }
}
