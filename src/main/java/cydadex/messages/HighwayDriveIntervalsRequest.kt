/*
 * Builds the highway drive-interval request as a Messages8.Event. The vehicle type and both node
 * ids are always set, with the node ids written into startTime and endTime. The four optional
 * properties must be set before communicate runs, and each one is copied in only when it is
 * non-null. MainServerPacket supplies the server configuration.
 */
package cydadex.messages

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages8
import app.roadservice.model.Highway
import app.roadservice.model.VehicleType2
import com.google.protobuf.nano.MessageNano

class HighwayDriveIntervalsRequest(
    val vehicleType:VehicleType2,
    val startNodeId:Long,
    val endNodeId:Long
) : ProtobufRequest() {
    var vehicleId:Long? = null
    var gateway:Highway? = null
    var plateNumber:String? = null
    var countryCode:String? = null
    override suspend fun communicate(): MessageNano {
        return Messages8.Event().apply {
            this.extra = Header(this@HighwayDriveIntervalsRequest).createHeaderAsync()
            this.kind = vehicleType.value
            this.startTime = startNodeId
            this.endTime = endNodeId
            // When an optional value is null, its setter is skipped entirely rather than being
            // called with some placeholder.
            gateway?.let { setPriority(it.value) }
            plateNumber?.let { setTitle(it) }
            countryCode?.let { setLabel(it) }
            vehicleId?.let { setTimestamp(it) }
        }
    }

    override fun createServerConf(): AbstractServerConf = MainServerPacket()
}
