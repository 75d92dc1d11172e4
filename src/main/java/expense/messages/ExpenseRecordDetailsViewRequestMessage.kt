/*
 * Builds the request for a detailed expense view. It is a TimedEvent2 carrying the header in
 * origin, the category's value in kind, the interval's value in level, and optionally the vehicle
 * id in nanos. It is routed through a MainServerPacket.
 */
package expense.messages

import app.net.message.ProtobufRequest
import app.gps.model.Header
import app.model.expense.ExpenseCategory
import app.model.expense.ExpenseInterval
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.proto.messages2.Messages8
import com.google.protobuf.nano.MessageNano

class ExpenseRecordDetailsViewRequestMessage(
        private val recordsType: ExpenseCategory,
        private val period: ExpenseInterval,
        private val vehicleId: Long?
) : ProtobufRequest() {
    override suspend fun createSuspendableProtoObject(): MessageNano {
        val timedEvent = Messages8.TimedEvent2()
        timedEvent.origin = Header(this).createHeaderAsync()
        // Category and interval are sent as their value codes, not as the enum objects.
        timedEvent.kind = recordsType.value
        timedEvent.level = period.value
        // A null vehicleId leaves nanos at its default, so only origin, kind and level are filled.
        if (vehicleId != null)
            timedEvent.nanos = vehicleId
        return timedEvent
    }

    override fun createServerConf(): AbstractServerConf {
        return MainServerPacket()
    }
}
