/*
 * Builds a Timed proto for vehicle history that carries this request's header and adds the vehicle
 * id as the offset when one is given.
 */
package app.network.dashboard

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages3
import com.google.protobuf.nano.MessageNano

class VehicleHistoryRequestMessage(private var vehicleId: Long = -1L) : ProtobufRequest() {

    override suspend fun createSuspendableProtoObject(): MessageNano {
        val req = Messages3.Timed()
        req.marker = Header(this).createHeaderAsync()
        // -1 means no specific vehicle was requested
        if (vehicleId > -1L) {
            // Every negative id is left out, not only -1: 0 passes the check, but -2 does not.
            req.setOffset(vehicleId)
        }
        return req
    }

    override fun createServerConf(): AbstractServerConf = MainServerPacket()
}
