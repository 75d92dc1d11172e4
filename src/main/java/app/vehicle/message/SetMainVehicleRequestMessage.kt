package app.vehicle.message

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages8
import com.google.protobuf.nano.MessageNano

/**
 * SetMainVehicleRequestMessage
 *
 * Wiadomość do oznaczenia żądanego pojazdu jako referencyjny (Main).
 *
 * @property [idVehicle] Id pojazdu do ustwiewnienia referencyjnego.
 */
class SetMainVehicleRequestMessage(
    val idVehicle: Long
) : ProtobufRequest() {

    override suspend fun createSuspendableProtoObject(): MessageNano {
        return Messages8.LongRecord().apply {
            payload = Header(this@SetMainVehicleRequestMessage).createHeaderAsync()
            // The vehicle id is sent as the record's amount field, next to a header built from
            // this message.
            amount = idVehicle
        }
    }

    /**
     * Zwraca server protokołu komunikacyjnego
     *
     * @return Server dla tego typu wiadomości
     */
    override fun createServerConf(): AbstractServerConf {
        // Sent over MainServerPacket, like the other vehicle requests here.
        return MainServerPacket()
    }

    override fun toString(): String {
        return "SetMainVehicleRequestMessage(idVehicle=$idVehicle)"
    }
}
