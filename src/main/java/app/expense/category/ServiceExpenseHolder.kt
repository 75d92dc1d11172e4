/*
 * Form state for an expense stored as ExpenseRecord, whose only extra field is a description.
 * createRecord uses the current time when no purchase date is set, and fillFromRecord copies the
 * description back.
 */
package app.expense.category

import androidx.compose.runtime.mutableStateOf
import app.expense.common.currentTimeMillis
import app.model.expense.ExpenseRecord as ServiceExpenseRecord

class ServiceExpenseHolder : ExpenseCategoryDataHolder<ServiceExpenseRecord>() {

    val description = mutableStateOf("")

    override fun createRecord(): ServiceExpenseRecord = ServiceExpenseRecord(
        id = expenseId,
        expensePhoto = expensePhoto,
        money = parseReceiptPrice(),
        vehicleId = vehicleId,
        purchaseDate = purchaseDate.value ?: currentTimeMillis(),
        description = description.value
    )

    override fun fillFromRecord(expenseRecord: ServiceExpenseRecord) {
        description.value = expenseRecord.description
    }

}
