/*
 * Decodes a BlockList reply into chart tuples and per-type summaries. Both lists are lateinit and
 * can't be read until parseFrom has run.
 */
package expense.messages

import app.model.expense.ExpenseChartTuple
import app.model.expense.ExpenseRecordsTypesSummary
import app.model.expense.toExpenseChartTuple
import app.model.expense.toSummary
import app.net.message.ProtobufMessage
import app.proto.messages2.Messages8

class ExpenseSummaryResponseMessage : ProtobufMessage() {
    lateinit var charTuples: List<ExpenseChartTuple>
    lateinit var typeSummaries: List<ExpenseRecordsTypesSummary>

    override fun parseFrom(buffer: ByteArray) {
        val response = Messages8.BlockList.parseFromBytes(buffer)
        charTuples = response.frames.map { it.toExpenseChartTuple() }
        // Each block becomes one summary, in the reply's order.
        typeSummaries = response.blocks.map { it.toSummary() }
    }
}
