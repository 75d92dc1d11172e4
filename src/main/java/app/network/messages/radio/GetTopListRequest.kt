/*
 * Requests the top list with a Link message whose only field set here is the header target. Like
 * the other radio requests, it is encoded through MainServerCodec.
 */
package app.network.messages.radio

import app.net.message.ProtobufRequest
import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerCodec
import app.proto.messages2.Messages7
import com.google.protobuf.nano.MessageNano

class GetTopListRequest() : ProtobufRequest() {

    override suspend fun createSuspendableProtoObject(): MessageNano {
        val link = Messages7.Link()
        // The header is built and awaited inside the suspend function, so building this request
        // has to happen within a coroutine.
        link.target = Header(this).createHeaderAsync()
        return link
    }

    override fun createServerConf(): AbstractServerConf {
        return MainServerCodec()
    }

    override fun toString(): String {
        return "GetTopListRequest{" +
                "}"
    }

}
