/*
 * Builds the request for a PDF of expenses. It is a TimedEvent with the header in detail and, when
 * one is given, the vehicle id in timestamp, sent through a MainServerPacket.
 */
package expense.messages

import app.net.message.ProtobufRequest
import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.proto.messages2.Messages8
import com.google.protobuf.nano.MessageNano

class ExpenseGeneratePdfRequestMessage(private val vehicleId: Long?) : ProtobufRequest() {

    override suspend fun createSuspendableProtoObject(): MessageNano {
        val timedEvent = Messages8.TimedEvent()
        timedEvent.detail = Header(this).createHeaderAsync()
        // A null vehicleId leaves timestamp at its default, so only the header is filled.
        if (vehicleId != null)
            timedEvent.timestamp = vehicleId
        return timedEvent
    }

    override fun createServerConf(): AbstractServerConf {
        return MainServerPacket()
    }
}
