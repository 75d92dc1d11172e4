/*
 * Builds a Container3 message whose only field set here is a header created on each communicate
 * call, not when the request is constructed, and sends it through the main server configuration.
 */
package app.network.dashboard

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages3
import com.google.protobuf.nano.MessageNano

class HomeViewRequest : ProtobufRequest() {

    override suspend fun communicate(): MessageNano {
        return Messages3.Container3().apply {
            payload = Header(this@HomeViewRequest).createHeaderAsync()
        }
    }

    override fun createServerConf(): AbstractServerConf = MainServerPacket()

    companion object {
        private const val serialVersionUID = 9086391103775261285L
    }
}
