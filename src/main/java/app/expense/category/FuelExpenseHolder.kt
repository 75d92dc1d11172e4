/*
 * Fuel expense form that adds a fuel type and an energy amount to the shared state. Its validation
 * also flags a missing or non-positive amount.
 */
package app.expense.category

import androidx.compose.runtime.mutableStateOf
import app.expense.common.currentTimeMillis
import app.model.expense.FuelExpenseRecord
import app.model.expense.FuelType

class FuelExpenseHolder : ExpenseCategoryDataHolder<FuelExpenseRecord>() {

    var fuelType = FuelType.UNKNOWN
        private set
    val amountMissing = mutableStateOf(false)
    val energyAmount = mutableStateOf("")

    override fun updatePurchaseDateMissing(): Boolean {
        // Empty, zero or non-numeric text such as "abc" sets amountMissing.
        amountMissing.value = (energyAmount.value.toDoubleOrNull() ?: 0.0) <= 0.0
        // The base check is the left operand and always runs, so both flags are refreshed on every
        // call.
        return super.updatePurchaseDateMissing() || amountMissing.value
    }

    override fun createRecord(): FuelExpenseRecord = FuelExpenseRecord(
        id = expenseId,
        expensePhoto = expensePhoto,
        money = parseReceiptPrice(),
        vehicleId = vehicleId,
        purchaseDate = purchaseDate.value ?: currentTimeMillis(),
        amountOfEnergyOrFuel = energyAmount.value.toDouble(),
        fuelType = fuelType
    )

    override fun fillFromRecord(expenseRecord: FuelExpenseRecord) {
        fuelType = expenseRecord.fuelType
        energyAmount.value = expenseRecord.amountOfEnergyOrFuel.toString()
    }

    fun setEnergyAmount(amountOfEnergyOrFuel: String) {
        energyAmount.value = amountOfEnergyOrFuel
    }

    fun setFuelType(fuelTypeValue: Int) {
        fuelType = FuelType(fuelTypeValue)
    }
}
