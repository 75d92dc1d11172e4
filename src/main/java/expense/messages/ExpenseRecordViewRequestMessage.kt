/*
 * Builds a request for expense records over a period, optionally for one vehicle, as a TimedMarker
 * proto with a header, sent through MainServerPacket.
 */
package expense.messages

import app.gps.model.Header
import app.model.expense.ExpenseInterval
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages8
import com.google.protobuf.nano.MessageNano

class ExpenseRecordViewRequestMessage(
    private val period: ExpenseInterval,
    private val vehicleId: Long?
) : ProtobufRequest() {

    override suspend fun createSuspendableProtoObject(): MessageNano {
        val message = Messages8.TimedMarker().apply {
            origin = Header(this@ExpenseRecordViewRequestMessage).createHeaderAsync()
            kind = period.value
            // When vehicleId is null, nanos is never assigned and keeps its proto default.
            vehicleId?.let { nanos = it }
        }
        return message
    }

    override fun createServerConf(): AbstractServerConf {
        return MainServerPacket()
    }
}
