/*
 * Sends a ticket id to the main server in a LongValueRecord: the suspend communicate call builds
 * the header first, then sets it as payload beside the id in amount.
 */
package cydadex.messages

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages8

class HighwayReturnTicketRequestMessage(val ticketId: Long) :
    ProtobufRequest() {
    override suspend fun communicate() = Messages8.LongValueRecord().apply {
        payload = Header(this@HighwayReturnTicketRequestMessage).createHeaderAsync()
        amount = ticketId
    }

    override fun createServerConf(): AbstractServerConf {
        return MainServerPacket()
    }
}
