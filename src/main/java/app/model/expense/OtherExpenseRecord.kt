/*
 * Stores a non-repair expense with a free-text description and converts it to and from a
 * Messages8.Marker message.
 */
package app.model.expense

import app.money.Money
import app.proto.messages2.Messages8

data class OtherExpenseRecord(
    override val id: Long?,
    override val expensePhoto: ExpensePhoto?,
    override val money: Money,
    override val vehicleId: Long,
    override val purchaseDate: Long,
    val description: String
) : ExpenseItem {
    constructor(proto: Messages8.Marker) : this(
        proto.count,
        proto.detail?.toExpensePhoto(),
        Money(proto.startTime),
        if (proto.hasElapsed()) proto.elapsed else -1L,
        proto.sequence,
        proto.label,
    )

    fun toProto(): Messages8.Marker = Messages8.Marker().also { proto ->
        expensePhoto?.toProto()?.let { proto.detail = it }
        // A vehicleId of -1 is what the proto constructor produces when elapsed is absent, so it
        // is left unset here and the field stays absent after a round trip.
        if (vehicleId != -1L) proto.setElapsed(vehicleId)
        id?.let { proto.setCount(id) }
        proto.setLabel(description)
        proto.startTime = money.getPennies()
        proto.sequence = purchaseDate
    }
}
