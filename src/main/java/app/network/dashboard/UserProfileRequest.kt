/*
 * Builds a user profile request whose message carries only a header and no other parameters,
 * routed through the main server configuration.
 */
package app.network.dashboard

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages3
import com.google.protobuf.nano.MessageNano

class UserProfileRequest : ProtobufRequest() {

    companion object {
        private const val serialVersionUID: Long = 5681271395034115583
    }

    override suspend fun communicate(): MessageNano {
        val message = Messages3.SingleRef()
        message.ref = Header(this).createHeaderAsync()
        return message
    }

    override fun createServerConf(): AbstractServerConf = MainServerPacket()
}
