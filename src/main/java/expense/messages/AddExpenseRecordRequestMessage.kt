package expense.messages

import app.net.message.ProtobufRequest
import app.gps.model.Header
import app.model.expense.ExpenseItem
import app.model.expense.ExpenseRecord
import app.model.expense.FuelExpenseRecord
import app.model.expense.InsuranceExpenseRecord
import app.model.expense.OtherExpenseRecord
import app.model.expense.RepairExpenseRecord
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.proto.messages2.Messages8
import com.google.protobuf.nano.MessageNano

/**
 * Sends one expense item, wrapped in a RecordEnvelope that carries the request header.
 */
internal class AddExpenseRecordRequestMessage(private val expenseRecord: ExpenseItem) : ProtobufRequest() {
    override suspend fun createSuspendableProtoObject(): MessageNano {
        val messages8 = Messages8.RecordEnvelope()
        messages8.ref = Header(this).createHeaderAsync()
        // Each expense subtype fills its own envelope field. Branches are tested in order, so the
        // first matching type wins. An item of any other type is sent with only the header set.
        when (val expenseRecord = expenseRecord) {
            is ExpenseRecord -> messages8.attributes =
                expenseRecord.toProto()
            is FuelExpenseRecord -> messages8.meta =
                expenseRecord.toProto()
            is InsuranceExpenseRecord -> messages8.location =
                expenseRecord.toProto()
            is OtherExpenseRecord -> messages8.payload =
                expenseRecord.toProto()
            is RepairExpenseRecord -> messages8.stats =
                expenseRecord.toProto()
        }
        return messages8
    }

    override fun createServerConf(): AbstractServerConf {
        return MainServerPacket()
    }
}
