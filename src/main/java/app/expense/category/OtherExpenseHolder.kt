/*
 * Form state for an expense whose only extra field is a free-text description. createRecord uses
 * the current time when no purchase date was chosen.
 */
package app.expense.category

import androidx.compose.runtime.mutableStateOf
import app.expense.common.currentTimeMillis
import app.model.expense.OtherExpenseRecord

class OtherExpenseHolder : ExpenseCategoryDataHolder<OtherExpenseRecord>() {

    val description = mutableStateOf("")

    override fun createRecord(): OtherExpenseRecord = OtherExpenseRecord(
        id = expenseId,
        expensePhoto = expensePhoto,
        money = parseReceiptPrice(),
        vehicleId = vehicleId,
        purchaseDate = purchaseDate.value ?: currentTimeMillis(),
        description = description.value
    )

    override fun fillFromRecord(expenseRecord: OtherExpenseRecord) {
        description.value = expenseRecord.description
    }

}
