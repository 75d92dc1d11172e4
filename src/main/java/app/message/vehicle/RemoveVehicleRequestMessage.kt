/*
 * Builds a remove-vehicle event with a header from createHeaderAsync, the vehicle id as offset,
 * enabled set to false and mode fixed at 2. The request goes to the MainServerPacket
 * configuration.
 */
package app.message.vehicle

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages8
import com.google.protobuf.nano.MessageNano

class RemoveVehicleRequestMessage : ProtobufRequest() {

    /**
     * Unless assigned, this stays 0 and 0 is sent as the offset.
     */
    var vehicleId: Long = 0

    override suspend fun createSuspendableProtoObject(): MessageNano? {
        val responseModel = Messages8.Event2()
        responseModel.target = Header(this@RemoveVehicleRequestMessage).createHeaderAsync()
        responseModel.setEnabled(false)
        responseModel.offset = vehicleId
        responseModel.setMode(2)

        return responseModel
    }

    override fun createServerConf(): AbstractServerConf = MainServerPacket()

    /**
     * Shows only the vehicle id, not the header or the fixed fields.
     */
    override fun toString(): String {
        return "RemoveVehicleRequestMessage{" +
                "vehicleId=" + vehicleId +
                '}'
    }
}
