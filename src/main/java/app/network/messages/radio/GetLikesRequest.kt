package app.network.messages.radio

import app.net.message.ProtobufRequest
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerCodec
import app.client.libraries.network.model.Header
import app.proto.messages2.Messages7
import i.f.i.a.h_2

class GetLikesRequest : ProtobufRequest() {
    override fun createServerConf(): AbstractServerConf = MainServerCodec()

    override suspend fun createSuspendableProtoObject(): h_2 {
        val message = Messages7.Ref()

        // Only the header is set; this message has no other fields.
        message.target = Header(this).createHeaderAsync()

        return message
    }

    /**
     * Fixed text, since the request holds no fields of its own.
     */
    override fun toString(): String {
        return "GetLikesRequest{}"
    }

}
