/*
 * Copies the three positional strings first, second and third of a Messages9.Meta reply into
 * token, orderId and acceptorId.
 */
package cydadex.messages

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages9
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class TeldatorTokenResponse : ProtobufMessage() {
    var token = ""
    var orderId = ""
    var acceptorId = ""

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        // A parse failure throws here, before any of the three fields is assigned.
        val auth = Messages9.Meta.parseFrom(buffer);
        this.token = auth.first
        this.orderId = auth.second
        this.acceptorId = auth.third
    }
}
