package app.network.messages.radio

import app.net.message.ProtobufMessage
import app.radio.model.RadioMessage
import app.proto.messages2.Messages7
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class GetFeedbackMessageResponse : ProtobufMessage() {
    /**
     * Null until a response carrying feedback has been parsed.
     */
    var feedback: RadioMessage? = null

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        // The response may carry no feedback; the previous value is then kept.
        val radioTheory = Messages7.Toggle2.parseFrom(buffer).meta ?: return
        feedback = RadioMessage(radioTheory)
    }
}
