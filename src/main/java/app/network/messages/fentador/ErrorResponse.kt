/*
 * Decodes a Labeled error reply into an ErrorCode and a label; a fresh instance holds
 * UNKNOWN_ERROR_CODE and null until parseFrom4 succeeds.
 */
package app.network.messages.fentador

import app.net.message.ProtobufMessage
import app.insurance.risk.ErrorCode
import app.proto.messages.Messages4
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class ErrorResponse() : ProtobufMessage() {

    var label: String? = null

    var errorCode: ErrorCode = ErrorCode.UNKNOWN_ERROR_CODE

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        // Parsing runs before any assignment, so malformed bytes throw and leave both fields as
        // they were.
        val message = Messages4.Labeled.parseFrom(buffer)

        this.errorCode = ErrorCode.fromValue(message.level)
        this.label = message.label
    }
}
