/*
 * Decodes a server reply into one TicketInfo, taken from the item inside a WrappedItem; ticket
 * stays null until parseFrom succeeds.
 */
package cydadex.messages

import app.gps.model.TicketInfo
import app.net.message.ProtobufMessage
import app.proto.messages2.Messages8
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class CydaDexResponseMessage : ProtobufMessage() {

    var ticket: TicketInfo? = null

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom(buffer: ByteArray) {
        val item = Messages8.WrappedItem.parseFrom(buffer).item
        ticket = TicketInfo(item)
    }
}
