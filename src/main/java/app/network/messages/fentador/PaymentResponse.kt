/*
 * Decodes a Tagged reply: its mode becomes the ResponseStatus and its tag is copied as is. Before
 * parsing, the status is UNKNOWN_STATUS and the tag is null.
 */
package app.network.messages.fentador

import app.net.message.ProtobufMessage
import app.insurance.risk.ResponseStatus
import app.proto.messages.Messages4
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class PaymentResponse() : ProtobufMessage() {

    var status: ResponseStatus = ResponseStatus.UNKNOWN_STATUS

    var tag: String? = null

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        // A malformed buffer throws from parseFrom before either field is set.
        val message = Messages4.Tagged.parseFrom(buffer)
        this.status = ResponseStatus.fromValue(message.mode)
        this.tag = message.tag
    }
}
