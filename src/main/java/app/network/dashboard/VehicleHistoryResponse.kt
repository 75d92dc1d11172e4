/*
 * Decodes a Group proto into the vehicle it describes and a list of history events. Each child
 * becomes one VehicleHistory. The child's details are mapped key to title and value to
 * description, and they keep their proto order.
 */
package app.network.dashboard

import app.dashboard.profile.DashboardMapper
import app.net.message.ProtobufMessage
import app.proto.messages2.Messages3
import app.roadservice.model.VehicleHistoryType
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleHistory
import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleHistoryDetails
import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel

class VehicleHistoryResponse : ProtobufMessage() {
    var vehicle: VehicleModel? = null
    /**
     * This list is never cleared, so parsing again appends to the entries already held.
     */
    val history = arrayListOf<VehicleHistory>()

    private fun toDetails(keyValue: Messages3.KeyValue2): VehicleHistoryDetails {
        return VehicleHistoryDetails(title = keyValue.key, description = keyValue.value)
    }

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        val response = Messages3.Group.parseFrom(buffer)
        this.vehicle = DashboardMapper.toVehicle(response.header)
        response.children.forEach {
            history.add(VehicleHistory(
                vehicleEvent = it.name,
                vehicleEventDate = it.timestamp,
                vehicleEventDetails = arrayListOf<VehicleHistoryDetails>().apply {
                    it.details.forEach { detail -> this.add(toDetails(detail)) }
                },
                vehicleHistoryType = VehicleHistoryType.findByValue(it.status)
            ))
        }
    }
}
