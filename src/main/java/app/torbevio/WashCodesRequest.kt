package app.torbevio

import app.gps.model.Header
import app.proto.messages2.Ticket
import com.google.protobuf.nano.MessageNano

/**********************************
 *
 * Message request protocol
 *
 **********************************/
class WashCodesRequest(private val subscriptionId: Long) :
    SolrorenRequestMessage() {
    override suspend fun createSuspendableProtoObject(): MessageNano {
        val ticket = Ticket()
        val header = Header(this)
        ticket.message = header.createHeaderAsync()
        // Ticket.id carries the subscription id; nothing besides the header and this is set.
        ticket.id = subscriptionId
        return ticket
    }
}
