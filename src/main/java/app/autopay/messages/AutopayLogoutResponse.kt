/*
 * Parses a Label2 from raw bytes into a status and error text; if parsing throws, neither field is
 * assigned, so they keep INVALID and the empty string.
 */
package app.autopay.messages

import app.autopay.model.ResponseStatus
import app.net.message.ProtobufMessage
import app.proto.messages2.Messages8.Label2
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class AutopayLogoutResponse : ProtobufMessage() {
    var status = ResponseStatus.INVALID
    var errorMessage = ""

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        Label2.parseFromBytes(buffer).let {
            status = ResponseStatus.fromValue(it.kind)
            errorMessage = it.text
        }
    }
}
