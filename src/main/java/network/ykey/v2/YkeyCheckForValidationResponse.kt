/*
 * Holds the reply to a validation check, read from a Rating message. Until parseFrom4 runs, the
 * fields keep their defaults: an empty source, zero validity and an UNKNOWN result.
 */
package network.ykey.v2

import app.net.message.ProtobufMessage
import app.ykey.convert.ValidationState
import app.proto.messages2.MessageTypes2
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class YkeyCheckForValidationResponse : ProtobufMessage() {

    var source = ""

    var validity = 0

    var result = ValidationState.UNKNOWN

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        MessageTypes2.Rating.parseFrom(buffer).let {
            source = it.note
            validity = it.second
            // The raw value is converted through ValidationState.fromValue instead of being stored
            // as a number.
            result = ValidationState.fromValue(it.first)
        }
    }

}
