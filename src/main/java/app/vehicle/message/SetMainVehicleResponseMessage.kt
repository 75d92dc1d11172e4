/*
 * Decodes the reply to a set-main-vehicle request by mapping a Messages8.CountMessage count
 * through ResponseStatus.fromStatusCode.
 */
package app.vehicle.message

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages8

class SetMainVehicleResponseMessage : ProtobufMessage() {

    /**
     * Set only by parseFrom4. Reading it earlier, including through toString, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var status: ResponseStatus

    override fun parseFrom4(buffer: ByteArray) {
        status = ResponseStatus.fromStatusCode(Messages8.CountMessage.parseFrom(buffer).count)
    }

    override fun toString(): String {
        return "SetMainVehicleResponseMessage(status=$status)"
    }
}
