/*
 * Decodes a Kind reply into one ResponseStatus by passing its kind value through fromValue. If
 * parsing throws on malformed bytes, status keeps its prior value, which is UNKNOWN_STATUS on a
 * fresh instance.
 */
package app.network.messages.fentador

import app.net.message.ProtobufMessage
import app.insurance.risk.ResponseStatus
import app.proto.messages.Messages4
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class PaymentStatusResponse() : ProtobufMessage() {

    var status: ResponseStatus = ResponseStatus.UNKNOWN_STATUS

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        val message = Messages4.Kind.parseFrom(buffer)
        this.status = ResponseStatus.fromValue(message.kind)
    }
}
