/*
 * Sends a code to the main server in a Link message, together with a header built from this
 * request.
 */
package network.ykey.v2

import app.net.message.ProtobufRequest
import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.proto.messages2.MessageTypes2
import com.google.protobuf.nano.MessageNano

class YkeyRemoveCodeRequest(private val code: String) : ProtobufRequest() {

    override suspend fun createSuspendableProtoObject(): MessageNano? {
        return MessageTypes2.Link().also {
            // Inside also, this still means the request, so no label is needed here, unlike in the
            // apply-based requests.
            it.detail = Header(this).createHeaderAsync()
            it.title = code
        }
    }

    override fun createServerConf(): AbstractServerConf = MainServerPacket()

}
