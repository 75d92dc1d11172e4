/*
 * Wraps a header in a SinglePayload and routes it through KafkaHeaderCodec instead of
 * MainServerPacket.
 */
package app.message

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.KafkaHeaderCodec
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages12.Metadata
import app.proto.messages2.Messages12.SinglePayload
import com.google.protobuf.nano.MessageNano

class FlotisServiceStatusRequest : ProtobufRequest() {
    override suspend fun communicate(): MessageNano? {
        val flotisServiceStatusMessage = SinglePayload()
        // Unlike the other requests here, the header is built without passing this request. The
        // result must be a Metadata, or the cast throws.
        flotisServiceStatusMessage.payload = Header().createHeaderAsync() as Metadata

        return flotisServiceStatusMessage
    }

    override fun createServerConf(): AbstractServerConf {
        return KafkaHeaderCodec()
    }

    companion object {
        private const val serialVersionUID = -7366226299904024065L
    }
}
