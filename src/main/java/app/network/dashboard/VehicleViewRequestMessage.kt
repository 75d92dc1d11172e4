/*
 * Builds the vehicle view request as a Holder proto whose payload is this request's header, sent
 * through the main server packet configuration.
 */
package app.network.dashboard

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages3
import com.google.protobuf.nano.MessageNano

class VehicleViewRequestMessage : ProtobufRequest() {
    override suspend fun createSuspendableProtoObject(): MessageNano {
        val req = Messages3.Holder()
        req.payload = Header(this).createHeaderAsync()
        return req
    }

    override fun createServerConf(): AbstractServerConf = MainServerPacket()

    companion object {
        private const val serialVersionUID = -8709143692239869647L
    }
}
