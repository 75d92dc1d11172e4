/*
 * Sends a code and a boolean verdict to the main server in a Flagged message. The header goes into
 * the child field rather than detail, and it is built from the request instance, not from the
 * message.
 */
package network.ykey.v2

import app.net.message.ProtobufRequest
import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.proto.messages2.MessageTypes2
import com.google.protobuf.nano.MessageNano

class YkeyValidateRequest(private val code: String, private val valid: Boolean) : ProtobufRequest() {

    override suspend fun createSuspendableProtoObject(): MessageNano? {
        return MessageTypes2.Flagged().apply {
            child = Header(this@YkeyValidateRequest).createHeaderAsync()
            title = code
            enabled = valid
        }
    }

    override fun createServerConf(): AbstractServerConf = MainServerPacket()

}
