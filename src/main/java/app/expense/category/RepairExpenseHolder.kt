/*
 * Repair expense form that adds mileage text and a toggleable label list to the shared state.
 * Mileage stays optional throughout: it is stored as nullable and shown as empty text.
 */
package app.expense.category

import androidx.compose.runtime.mutableStateOf
import app.expense.common.currentTimeMillis
import app.model.expense.RepairExpenseRecord
import app.model.expense.RepairLabel

class RepairExpenseHolder : ExpenseCategoryDataHolder<RepairExpenseRecord>() {

    val vehicleMileage = mutableStateOf("")
    val labels = mutableListOf<RepairLabel>()

    override fun createRecord(): RepairExpenseRecord = RepairExpenseRecord(
        id = expenseId,
        expensePhoto = expensePhoto,
        money = parseReceiptPrice(),
        vehicleId = vehicleId,
        purchaseDate = purchaseDate.value ?: currentTimeMillis(),
        vehicleMileage = vehicleMileage.value.toLongOrNull(),
        repairExpenseRecordsLabels = labels
    )

    override fun fillFromRecord(expenseRecord: RepairExpenseRecord) {
        // A null mileage shows as an empty field instead of the text "null".
        vehicleMileage.value = expenseRecord.vehicleMileage?.toString().orEmpty()
        // Appends to any labels already held rather than replacing them.
        labels.addAll(expenseRecord.repairExpenseRecordsLabels)
    }

    fun toggleLabel(value: Int) {
        // Adds the label when contains finds it absent and removes it otherwise.
        val label = RepairLabel(value)
        if (labels.contains(label)) {
            labels.remove(label)
        } else {
            labels.add(label)
        }
    }

    fun setVehicleMileage(vehicleMileage: String) {
        this.vehicleMileage.value = vehicleMileage
    }
}
