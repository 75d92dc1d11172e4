/*
 * Builds a Link message whose target field holds a header created on each communicate call, with
 * no other field set, and sends it through the main server configuration.
 */
package app.network.dashboard

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages3
import com.google.protobuf.nano.MessageNano

class NotificationsRequest : ProtobufRequest() {

    override suspend fun communicate(): MessageNano {
        return Messages3.Link().apply {
            target = Header(this@NotificationsRequest).createHeaderAsync()
        }
    }

    override fun createServerConf(): AbstractServerConf = MainServerPacket()

    companion object {
        private const val serialVersionUID = 1711786103549923513L
    }
}
