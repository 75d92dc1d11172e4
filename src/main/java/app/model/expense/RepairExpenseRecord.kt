/*
 * Stores a repair expense with optional mileage and a list of repair labels, and converts it to
 * and from a Messages8.Record message.
 */
package app.model.expense

import app.money.Money
import app.proto.messages2.Messages8

data class RepairExpenseRecord(
    override val id: Long?,
    override val expensePhoto: ExpensePhoto?,
    override val money: Money,
    override val vehicleId: Long,
    override val purchaseDate: Long,
    val vehicleMileage: Long?,
    val repairExpenseRecordsLabels: List<RepairLabel>
) : ExpenseItem {
    /**
     * An absent elapsed becomes -1 and an absent offset becomes null, while codes that match no
     * label become RepairLabel.UNKNOWN.
     */
    constructor(proto: Messages8.Record) : this(
        proto.flags,
        proto.detail?.toExpensePhoto(),
        Money(proto.startTime),
        if (proto.hasElapsed()) proto.elapsed else -1L,
        proto.sequence,
        if (proto.hasOffset()) proto.offset else null,
        proto.codes.map { RepairLabel(it) },
    )

    fun toProto(): Messages8.Record = Messages8.Record().also { proto ->
        proto.startTime = money.getPennies()
        proto.sequence = purchaseDate
        proto.codes = repairExpenseRecordsLabels.map { it.value }.toIntArray()
        id?.let { proto.setFlags(it) }
        vehicleMileage?.let { proto.setOffset(it) }
        // Mirrors the constructor: -1 leaves elapsed unset, just as null mileage leaves offset
        // unset.
        if (vehicleId != -1L) proto.setElapsed(vehicleId)
        expensePhoto?.toProto()?.let { proto.detail = it }
    }
}
