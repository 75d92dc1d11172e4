/*
 * Decodes an IndexMessage2 reply and turns its index into a vehicle update status.
 */
package app.vehicle.message

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages8
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class UpdateVehicleResponse : ProtobufMessage() {

    /**
     * Stays UNKNOWN until parseFrom4 succeeds, since a parse failure throws before the assignment.
     */
    var status = VehicleUpdateStatus.UNKNOWN

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        val message = Messages8.IndexMessage2.parseFrom(buffer)
        status = VehicleUpdateStatus.fromValue(message.index)
    }

    override fun toString(): String {
        return "UpdateVehicleResponseMessage(status=$status)"
    }
}
