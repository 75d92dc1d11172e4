/*
 * Holds an error code and a message, filled either by decoding a Messages.Entry or locally through
 * the ErrorCode constructor.
 */
package app.insurance.query.request

import app.kiosk.mapper.ErrorCode
import app.kiosk.mapper.ErrorCode.Companion.toErrorCode
import app.net.message.ProtobufMessage
import app.proto.messages.Messages
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class StatusResponse() : ProtobufMessage() {

    var message: String = ""
        private set

    var code: ErrorCode = ErrorCode.UNKNOWN
        private set

    /**
     * Builds a status without any network data, using the enum constant's name as the message, so
     * UNKNOWN gives "UNKNOWN".
     */
    constructor(code: ErrorCode) : this() {
        this.code = code
        this.message = code.name
    }

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        val message = Messages.Entry.parseFrom(buffer)
        // Code and message are both replaced on each parse, with the code taken from kind and the
        // message from value.
        this.code = message.kind.toErrorCode()
        this.message = message.value
    }
}
