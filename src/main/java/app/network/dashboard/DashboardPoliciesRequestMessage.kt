/*
 * Builds the dashboard policies request as a Wrapper2 proto that carries only the header created
 * for this request, and routes it through the main server packet configuration. The header is
 * built inside the suspending creation method.
 */
package app.network.dashboard

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages3
import com.google.protobuf.nano.MessageNano

class DashboardPoliciesRequestMessage : ProtobufRequest() {

    override suspend fun createSuspendableProtoObject(): MessageNano {
        val wrapper = Messages3.Wrapper2()
        wrapper.image = Header(this).createHeaderAsync()
        return wrapper
    }

    override fun createServerConf(): AbstractServerConf = MainServerPacket()

    companion object {
        private const val serialVersionUID = 9086391103775261285L
    }
}
