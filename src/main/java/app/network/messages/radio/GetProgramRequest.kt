/*
 * Builds the program request as an Attachment message that carries only the request header in
 * target. The message is encoded through MainServerCodec.
 */
package app.network.messages.radio

import app.net.message.ProtobufRequest
import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerCodec
import app.proto.messages2.Messages7
import com.google.protobuf.nano.MessageNano

class GetProgramRequest() : ProtobufRequest() {

    override suspend fun createSuspendableProtoObject(): MessageNano {
        val request = Messages7.Attachment()
        // The header is created from this request inside the suspending builder, so it is made
        // when the message is built, not when the request object is constructed.
        request.target = Header(this).createHeaderAsync()
        return request
    }

    override fun createServerConf(): AbstractServerConf {
        return MainServerCodec()
    }

    override fun toString(): String {
        return "GetProgramRequest{" +
                "}"
    }

}
