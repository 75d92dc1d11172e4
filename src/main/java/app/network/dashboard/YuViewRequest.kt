/*
 * Builds an Envelope2 message that carries only a header created on each communicate call and
 * sends it through the main server configuration.
 */
package app.network.dashboard

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages3
import com.google.protobuf.nano.MessageNano

class YuViewRequest : ProtobufRequest() {

    var enabled = false

    override suspend fun communicate(): MessageNano {
        return Messages3.Envelope2().apply {
            payload = Header(this@YuViewRequest).createHeaderAsync()
        }
    }

    override fun createServerConf(): AbstractServerConf = MainServerPacket()
}
