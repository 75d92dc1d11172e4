/*
 * Builds a recommendation request as a Messages12.Description and routes it through
 * KafkaHeaderCodec. The sender nick and the receiver id and nick are set through the setters, then
 * copied into the message when the suspending createSuspendableProtoObject builds it.
 */
package app.message

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.KafkaHeaderCodec
import com.google.protobuf.nano.MessageNano
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages12

class RecommendRequestMessage : ProtobufRequest() {

    companion object {
        private const val serialVersionUID = -8413773305566890033L
    }

    private var receiverNick: String? = null
    private var receiverId: String? = null
    private var senderNick: String? = null

    override suspend fun createSuspendableProtoObject(): MessageNano? {
        val description = Messages12.Description()
        // The header is built with the no-argument Header, and createHeaderAsync runs inside this
        // suspend function.
        description.meta = Header().createHeaderAsync()
        // The receiver id goes into summary, the receiver nick into title and the sender nick into
        // note. Any value not yet set is passed as null.
        description.summary = receiverId
        description.title = receiverNick
        description.note = senderNick
        return description
    }

    override fun createServerConf(): AbstractServerConf {
        return KafkaHeaderCodec()
    }

    fun setReceiverId(receiverId: String?) {
        this.receiverId = receiverId
    }

    fun setReceiverNick(receiverNick: String?) {
        this.receiverNick = receiverNick
    }

    fun setSenderNick(senderNick: String?) {
        this.senderNick = senderNick
    }
}
