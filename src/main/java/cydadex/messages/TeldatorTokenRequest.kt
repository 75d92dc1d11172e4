/*
 * Builds a Messages9.Wrapper that carries only the standard header. No other field is set, so the
 * request has no parameters of its own and differs only in its message type.
 */
package cydadex.messages

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages9
import com.google.protobuf.nano.MessageNano

class TeldatorTokenRequest : ProtobufRequest() {
    override suspend fun communicate(): MessageNano {
        return Messages9.Wrapper().apply {
            this.info = Header(this@TeldatorTokenRequest).createHeaderAsync()
        }
    }

    override fun createServerConf(): AbstractServerConf = MainServerPacket()
}
