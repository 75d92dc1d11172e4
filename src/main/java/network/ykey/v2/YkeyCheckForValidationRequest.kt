/*
 * Sends one code to the main server inside a Reference message, which also carries a header built
 * from this request.
 */
package network.ykey.v2

import app.net.message.ProtobufRequest
import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.proto.messages2.MessageTypes2
import com.google.protobuf.nano.MessageNano

class YkeyCheckForValidationRequest(private val code: String) : ProtobufRequest() {

    override suspend fun createSuspendableProtoObject(): MessageNano? {
        return MessageTypes2.Reference().apply {
            // The labelled this refers to the request, not to the Reference being filled inside
            // apply.
            detail = Header(this@YkeyCheckForValidationRequest).createHeaderAsync()
            title = code
        }
    }

    override fun createServerConf(): AbstractServerConf = MainServerPacket()

}
