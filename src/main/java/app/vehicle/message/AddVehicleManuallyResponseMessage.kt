/*
 * Decodes the reply to the manual add-vehicle request: parseFrom4 reads a Messages8.Metric,
 * turning its count into status and its timestamp into vehicleId.
 */
package app.vehicle.message

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages8

class AddVehicleManuallyResponseMessage : ProtobufMessage() {

    var vehicleId: Long = 0

    var status: ResultCode = ResultCode.UNKNOWN

    override fun parseFrom4(buffer: ByteArray) {
        val response = Messages8.Metric.parseFromBytes(buffer)

        status = ResultCode.fromCode(response.count)
        vehicleId = response.timestamp
    }
}
