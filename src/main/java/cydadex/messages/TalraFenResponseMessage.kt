/*
 * Decodes an ItemList2 reply into a list of TicketInfo objects, one for each received item, kept
 * in the order received.
 */
package cydadex.messages

import app.gps.model.TicketInfo
import app.net.message.ProtobufMessage
import app.proto.messages2.Messages8
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class TalraFenResponseMessage : ProtobufMessage() {

    var tickets: MutableList<TicketInfo> = mutableListOf()

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom(buffer: ByteArray) {
        val response = Messages8.ItemList2.parseFrom(buffer)

        // Clearing first makes a repeat parse replace the previous tickets; a reply with no items
        // leaves the list empty.
        tickets.clear()
        for (ticket in response.items) {
            tickets.add(TicketInfo(ticket))
        }
    }
}
