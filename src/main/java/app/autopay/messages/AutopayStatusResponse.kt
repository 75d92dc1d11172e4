package app.autopay.messages

import app.autopay.model.AutopayState
import app.autopay.model.ResponseStatus
import app.net.message.ProtobufMessage
import app.proto.messages2.Messages8.Options
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class AutopayStatusResponse : ProtobufMessage() {
    /**
     * Defaults stand until a parse overwrites them.
     */
    var status = ResponseStatus.INVALID
    var profileStatus = AutopayState.NONE
    var errorMessage = ""
    var timestamp: Long = 0

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        // Inside run, name and tag are the parsed profile status and error message; writes to
        // this response use the this@ label.
        Options.parseFrom(buffer).run {
            status = ResponseStatus.fromValue(mode)
            // an empty profile status keeps the current state
            if (name != "") this@AutopayStatusResponse.profileStatus = AutopayState.values().firstOrNull { it.name == name } ?: this@AutopayStatusResponse.profileStatus
            timestamp = limit
            this@AutopayStatusResponse.errorMessage = tag
        }
    }
}
