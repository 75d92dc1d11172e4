/*
 * Represents one expense with a description and converts it to and from its protobuf snapshot. The
 * secondary constructor and toProto map the same fields in both directions: id to count, photo to
 * detail, money to startTime, vehicle to elapsed, purchase date to sequence and description to
 * label.
 */
package app.model.expense

import app.money.Money
import app.proto.messages2.Messages8

data class ExpenseRecord(
    override val id: Long?,
    override val expensePhoto: ExpensePhoto?,
    override val money: Money,
    override val vehicleId: Long,
    override val purchaseDate: Long,
    val description: String
) :
    ExpenseItem {

    // A missing vehicle id is stored as -1
    constructor(proto: Messages8.Snapshot) : this(
        id = proto.count,
        expensePhoto = proto.detail?.toExpensePhoto(),
        money = Money(proto.startTime),
        vehicleId = if (proto.hasElapsed()) proto.getElapsed() else -1L,
        purchaseDate = proto.sequence,
        description = proto.label ?: ""
    )

    fun toProto(): Messages8.Snapshot {
        val proto = Messages8.Snapshot()

        expensePhoto?.let { proto.detail = expensePhoto.toProto() }
        // Skipping -1 leaves elapsed unset, so hasElapsed is false when the snapshot is read back
        // and the vehicle id returns as -1.
        if (vehicleId != -1L) proto.setElapsed(vehicleId)
        // A null id leaves count unset.
        id?.let { proto.setCount(id) }
        proto.setLabel(description)
        // Money is written out as its pennies.
        proto.startTime = money.getPennies()
        proto.sequence = purchaseDate

        return proto
    }

    override fun toString(): String {
        return "AccessoriesExpenseRecord(id=$id, expensePhoto=$expensePhoto, money=$money, vehicleId=$vehicleId, purchaseDate=$purchaseDate, description=$description)"
    }
}
