/*
 * Wraps one expense item in a RecordBundle for the main server, with a header built from this
 * request. The item's concrete type picks which of five bundle fields receives its proto form.
 */
package expense.messages

import app.gps.model.Header
import app.model.expense.ExpenseItem
import app.model.expense.ExpenseRecord
import app.model.expense.FuelExpenseRecord
import app.model.expense.InsuranceExpenseRecord
import app.model.expense.OtherExpenseRecord
import app.model.expense.RepairExpenseRecord
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages8
import com.google.protobuf.nano.MessageNano

class UpdateExpenseRecordRequestMessage(
    private val expenseRecord: ExpenseItem
) : ProtobufRequest() {

    override suspend fun createSuspendableProtoObject(): MessageNano {
        return Messages8.RecordBundle().apply {
            ref = Header(this@UpdateExpenseRecordRequestMessage).createHeaderAsync()
            // Branches are checked in order and the first match wins, so a type that also is an
            // ExpenseRecord goes to attributes. An item matching none of the five types is sent
            // with only the header set.
            when (expenseRecord) {
                is ExpenseRecord -> attributes = expenseRecord.toProto()
                is FuelExpenseRecord -> meta = expenseRecord.toProto()
                is InsuranceExpenseRecord -> location = expenseRecord.toProto()
                is OtherExpenseRecord -> payload = expenseRecord.toProto()
                is RepairExpenseRecord -> stats = expenseRecord.toProto()
            }
        }
    }

    override fun createServerConf(): AbstractServerConf {
        return MainServerPacket()
    }
}
