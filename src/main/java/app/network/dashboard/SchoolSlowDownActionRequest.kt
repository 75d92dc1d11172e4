/*
 * Builds a RefHolder message whose ref field holds a header created on each communicate call, with
 * no other field set, and sends it through the main server configuration.
 */
package app.network.dashboard

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages3
import com.google.protobuf.nano.MessageNano

class SchoolSlowDownActionRequest : ProtobufRequest() {

    override suspend fun communicate(): MessageNano {
        return Messages3.RefHolder().apply {
            ref = Header(this@SchoolSlowDownActionRequest).createHeaderAsync()
        }
    }

    override fun createServerConf(): AbstractServerConf = MainServerPacket()

    companion object {
        private const val serialVersionUID = -4412196264861482645L
    }
}
