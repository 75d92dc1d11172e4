/*
 * Maps a fuel expense to and from the Metrics message, storing fuel data in that message's generic
 * fields; toProto reverses the proto constructor field by field.
 */
package app.model.expense

import app.money.Money
import app.proto.messages2.Messages8.Metrics

data class FuelExpenseRecord(
    override val id: Long?,
    override val expensePhoto: ExpensePhoto?,
    override val money: Money,
    override val vehicleId: Long,
    override val purchaseDate: Long,
    val amountOfEnergyOrFuel: Double,
    val fuelType: FuelType

) : ExpenseItem {
    /**
     * An absent elapsedNanos becomes -1, and errorCode holds hundredths, so 4550 reads as 45.5.
     */
    constructor(proto: Metrics) : this(
        id = proto.sampleCount,
        expensePhoto = proto.label?.toExpensePhoto(),
        money = Money(proto.timestamp),
        vehicleId = if (proto.hasElapsedNanos()) proto.elapsedNanos else -1,
        purchaseDate = proto.bytesSent,
        amountOfEnergyOrFuel = proto.errorCode / 100.0,
        fuelType = FuelType.invoke(proto.statusCode),
    )
    fun toProto(): Metrics = Metrics().apply {
        expensePhoto?.toProto()?.let { label = it }
        // Skipping -1 keeps a record without a vehicle unset after a round trip.
        if (vehicleId != -1L) elapsedNanos = vehicleId
        id?.let { sampleCount = it }
        timestamp = money.getPennies()
        bytesSent = purchaseDate
        // toInt drops any fraction left after scaling, so 45.5 writes 4550.
        errorCode = (amountOfEnergyOrFuel * 100).toInt()
        statusCode = fuelType.value
    }
}
