/*
 * Decodes a Batch protobuf reply into RadioMessage models and a count. parseFrom fills both
 * fields, so feedbacks stays null and count zero until it runs.
 */
package app.network.messages.radio

import app.net.message.ProtobufMessage
import app.radio.model.RadioMessage
import app.proto.messages2.Messages7
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class FeedbacksResponse : ProtobufMessage() {

    var feedbacks: List<RadioMessage>? = null
    var count: Int = 0

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom(buffer: ByteArray) {
        val result = Messages7.Batch.parseFrom(buffer)
        // A new list is built on every parse, so an empty feedbacks field gives an empty list
        // rather than null.
        feedbacks = arrayListOf<RadioMessage>().apply {
            result.feedbacks.forEach {
                add(it.let(::RadioMessage))
            }
        }
        count = result.count
    }

}
