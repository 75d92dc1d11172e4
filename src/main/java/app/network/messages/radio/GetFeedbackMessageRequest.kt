/*
 * Builds the feedback request: a Locator message holding a header made from this request and the
 * id as kind, sent through the main server codec.
 */
package app.network.messages.radio

import app.net.message.ProtobufRequest
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerCodec
import app.gps.model.Header
import app.proto.messages2.Messages7
import com.google.protobuf.nano.MessageNano

class GetFeedbackMessageRequest(val id: Int = 0) : ProtobufRequest() {
    override fun createServerConf(): AbstractServerConf = MainServerCodec()

    override suspend fun createSuspendableProtoObject(): MessageNano {
        val message = Messages7.Locator()

        message.target = Header(this).createHeaderAsync()
        // The default id of 0 is sent unchanged; toString leaves the id out.
        message.kind = id

        return message
    }

    override fun toString(): String {
        return "GetFeedbackMessageRequest{}"
    }
}
