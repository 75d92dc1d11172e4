/*
 * Decodes a Batch reply into chart tuples and five lists of expense records, one per repeated
 * field. All six properties are lateinit, so reading any of them before parseFrom runs throws
 * UninitializedPropertyAccessException.
 */
package expense.messages

import app.model.expense.ExpenseChartTuple
import app.model.expense.ExpenseRecord
import app.model.expense.FuelExpenseRecord
import app.model.expense.InsuranceExpenseRecord
import app.model.expense.OtherExpenseRecord
import app.model.expense.RepairExpenseRecord
import app.model.expense.toExpenseChartTuple
import app.net.message.ProtobufMessage
import app.proto.messages2.Messages8

class ExpenseRecordsResponseMessage : ProtobufMessage() {
    lateinit var charTuples: List<ExpenseChartTuple>
    lateinit var repairRecords: List<RepairExpenseRecord>
    lateinit var fuelRecords: List<FuelExpenseRecord>
    lateinit var insuranceRecords: List<InsuranceExpenseRecord>
    lateinit var accessoriesRecords: List<ExpenseRecord>
    lateinit var otherRecords: List<OtherExpenseRecord>

    /**
     * Every list is rebuilt from the buffer on each call, so parsing again replaces all six.
     */
    override fun parseFrom(buffer: ByteArray) {
        val message = Messages8.Batch.parseFromBytes(buffer)
        charTuples = message.frames.map { it.toExpenseChartTuple() }
        repairRecords = message.records.map { RepairExpenseRecord(it) }
        fuelRecords = message.ranges.map { FuelExpenseRecord(it) }
        insuranceRecords = message.links.map { InsuranceExpenseRecord(it) }
        // Accessories use the plain ExpenseRecord type, while the other record lists each have
        // their own class.
        accessoriesRecords = message.stats.map { ExpenseRecord(it) }
        otherRecords = message.markers.map { OtherExpenseRecord(it) }
    }
}
