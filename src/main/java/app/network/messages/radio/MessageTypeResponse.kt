/*
 * Decodes a Mode reply into a SendFeedbackStatus by passing its value to
 * SendFeedbackStatus.fromCode.
 */
package app.network.messages.radio

import app.net.message.ProtobufMessage
import app.radio.model.SendFeedbackStatus
import app.proto.messages2.Messages7
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class MessageTypeResponse : ProtobufMessage() {

    /**
     * Holds UNKNOWN until parseFrom runs, and is then replaced by whatever fromCode returns for
     * the received value.
     */
    var messageType: SendFeedbackStatus = SendFeedbackStatus.UNKNOWN

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom(buffer: ByteArray) {
        val messageTypeMode = Messages7.Mode.parseFrom(buffer)
        messageType = SendFeedbackStatus.fromCode(messageTypeMode.value)
    }

}
