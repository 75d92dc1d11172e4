/*
 * Builds the protobuf request that adds one expense record. It creates a RecordEnvelope, fills it
 * with the request header, and sets one envelope field chosen by the record's concrete type.
 * createServerConf returns a new MainServerPacket for the request.
 */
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

internal class AddExpenseRecordRequestMessage(private val expenseRecord: ExpenseItem) : ProtobufRequest() {
    override suspend fun createSuspendableProtoObject(): MessageNano {
        val envelope = Messages8.RecordEnvelope()
        envelope.ref = Header(this).createHeaderAsync()
        // Rebinding expenseRecord locally lets each branch smart-cast the constructor property.
        // Each subtype fills a different field: a FuelExpenseRecord fills meta and leaves
        // attributes, location, payload and stats unset. The first matching branch wins. Because
        // this when is a statement, an item matching no branch is sent with only the header.
        when (val expenseRecord = expenseRecord) {
            is ExpenseRecord -> envelope.attributes =
                expenseRecord.toProto()
            is FuelExpenseRecord -> envelope.meta =
                expenseRecord.toProto()
            is InsuranceExpenseRecord -> envelope.location =
                expenseRecord.toProto()
            is OtherExpenseRecord -> envelope.payload =
                expenseRecord.toProto()
            is RepairExpenseRecord -> envelope.stats =
                expenseRecord.toProto()
        }
        return envelope
    }

    override fun createServerConf(): AbstractServerConf {
        return MainServerPacket()
    }
}
