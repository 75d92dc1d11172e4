/*
 * Builds a Label2 request that carries the header and the token, plus a new password when one is
 * given.
 */
package app.network.login

import app.net.message.ProtobufRequest
import app.net.codec.MainServerPacket
import app.gps.model.Header
import app.proto.messages2.MessageTypes2
import com.google.protobuf.nano.MessageNano

class ResetPasswordRequest(val token: String, val password: String? = null) : ProtobufRequest() {
    override suspend fun createSuspendableProtoObject(): MessageNano {
        val labelMsg = MessageTypes2.Label2()

        labelMsg.detail = Header(this).createHeaderAsync()
        labelMsg.title = token
        // Without a password, the suffix is never set, so the message carries only the header and
        // the token.
        if(password != null) {
            labelMsg.setSuffix(password)
        }

        return labelMsg
    }

    override fun createServerConf() = MainServerPacket()
}
