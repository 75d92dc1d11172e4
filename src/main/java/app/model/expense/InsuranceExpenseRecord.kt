/*
 * Maps an insurance expense to and from the Link message, decoding the insurer and the cover
 * labels from integer codes; the purchase date is derived, not stored.
 */
package app.model.expense

import app.money.Money
import app.proto.messages2.Messages8.Link
import java.util.Calendar

data class InsuranceExpenseRecord(
    override val id: Long?,
    override val expensePhoto: ExpensePhoto?,
    override val money: Money,
    override val vehicleId: Long,
    val insurerName : InsurerName,
    val insuranceEndDate: Long,
    val insuranceExpenseRecordsLabels: List<InsuranceExpenseLabel>
) : ExpenseItem {
    /**
     * Recomputed on each read as one year before insuranceEndDate, in the default time zone; as a
     * body property it is left out of equals, hashCode and copy.
     */
    override val purchaseDate: Long
        get() {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = insuranceEndDate
            calendar.add(Calendar.YEAR, -1) // subtract 1 year
            return calendar.timeInMillis
        }

    /**
     * Each status code maps to a label, unknown ones to UNKNOWN, keeping order and duplicates.
     */
    constructor(proto: Link) : this(
        id = proto.sampleCount,
        expensePhoto = proto.label?.toExpensePhoto(),
        money = Money(proto.timestamp),
        vehicleId = if (proto.hasElapsedNanos()) proto.elapsedNanos else -1,
        insurerName = InsurerName.invoke(proto.errorCode),
        insuranceEndDate = proto.bytesSent,
        insuranceExpenseRecordsLabels = proto.statusCodes.map { InsuranceExpenseLabel.invoke(it) }
    )
    fun toProto(): Link = Link().apply {
        expensePhoto?.toProto()?.let { label = it }
        if (vehicleId != -1L) elapsedNanos = vehicleId
        id?.let { sampleCount = it }
        timestamp = money.getPennies()
        errorCode = insurerName.value
        bytesSent = insuranceEndDate
        // The qualified this reads the record's list from inside the Link receiver.
        statusCodes = this@InsuranceExpenseRecord.insuranceExpenseRecordsLabels.map { it.value }.toIntArray()
    }
}
