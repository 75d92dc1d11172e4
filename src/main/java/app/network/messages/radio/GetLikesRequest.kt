/*
 * Builds the likes request: a Ref message carrying only a header made from this request, sent
 * through the main server codec.
 */
package app.network.messages.radio

import app.net.message.ProtobufRequest
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerCodec
import app.gps.model.Header
import app.proto.messages2.Messages7
import com.google.protobuf.nano.MessageNano

class GetLikesRequest : ProtobufRequest() {
    override fun createServerConf(): AbstractServerConf = MainServerCodec()

    override suspend fun createSuspendableProtoObject(): MessageNano {
        val message = Messages7.Ref()

        // Only the header is filled in, and every other field keeps its proto default.
        message.target = Header(this).createHeaderAsync()

        return message
    }

    override fun toString(): String {
        return "GetLikesRequest{}"
    }

}
