package app.torbevio

import app.gps.model.Header
import app.proto.messages2.Messages5
import com.google.protobuf.nano.MessageNano

/**********************************
 *
 * Message request protocol
 *
 **********************************/
class WashCodesRequest(private val subscriptionId: Long) :
    SolrorenRequestMessage() {
    override suspend fun createSuspendableProtoObject(): MessageNano {
        val ticket = Messages5.Touch()
        val header = Header(this)
        ticket.message = header.createHeaderAsync()
        // Touch.id carries the subscription id; nothing besides the header and this is set.
        ticket.id = subscriptionId
        return ticket
    }
}
