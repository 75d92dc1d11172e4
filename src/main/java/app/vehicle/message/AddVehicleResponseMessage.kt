/*
 * Decodes the reply to an add-vehicle request: parseFrom4 reads a Messages8.Counter, mapping count
 * to status through ResponseCode.fromValue.
 */
package app.vehicle.message

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages8

class AddVehicleResponseMessage : ProtobufMessage() {

    var status = ResponseCode.UNKNOWN

    var vehicleId: Long = 0

    override fun parseFrom4(buffer: ByteArray) {
        val counter = Messages8.Counter.fromBytes(buffer)
        status = ResponseCode.fromValue(counter.count)

        // vehicleId stays 0 when the reply carries no duration, so 0 means no id was returned.
        if (counter.hasDuration()){
            vehicleId = counter.duration
        }
    }

    override fun toString(): String {
        return "AddVehicleResponseMessage(status=$status, vehicleId=$vehicleId)"
    }
}
