/*
 * Insurance expense form that tracks an insurer, a toggleable list of labels and a policy end
 * date. Its validation looks only at the end date. The created record takes the end date, falling
 * back to the current time when none is set.
 */
package app.expense.category

import androidx.compose.runtime.mutableStateOf
import app.expense.common.currentTimeMillis
import app.model.expense.InsuranceExpenseLabel
import app.model.expense.InsuranceExpenseRecord
import app.model.expense.InsurerName

class InsuranceExpenseHolder : ExpenseCategoryDataHolder<InsuranceExpenseRecord>() {

    var insurerName = InsurerName.UNKNOWN
        private set
    /**
     * A plain list rather than Compose state, so toggling a label does not by itself trigger
     * recomposition.
     */
    val labels = mutableListOf<InsuranceExpenseLabel>()
    val insuranceEndDateMissing = mutableStateOf(false)
    val insuranceEndDate = mutableStateOf<Long?>(null)

    override fun updatePurchaseDateMissing(): Boolean {
        insuranceEndDateMissing.value = insuranceEndDate.value == null
        return insuranceEndDateMissing.value
    }

    override fun createRecord(): InsuranceExpenseRecord {
        return InsuranceExpenseRecord(
            id = expenseId,
            expensePhoto = expensePhoto,
            money = parseReceiptPrice(),
            vehicleId = vehicleId,
            insurerName = insurerName,
            insuranceEndDate = insuranceEndDate.value ?: currentTimeMillis(),
            insuranceExpenseRecordsLabels = labels
        )
    }

    override fun fillFromRecord(expenseRecord: InsuranceExpenseRecord) {
        insurerName = expenseRecord.insurerName
        // Appends to any labels already held rather than replacing them.
        labels.addAll(expenseRecord.insuranceExpenseRecordsLabels)
        insuranceEndDate.value = expenseRecord.insuranceEndDate
    }

    fun setInsuranceEndDate(value: Long) {
        insuranceEndDate.value = value
    }

    /**
     * Adds the label when contains finds it absent and removes it when present, so toggling the
     * same value twice undoes itself.
     */
    fun toggleLabel(value: Int) {
        val label = InsuranceExpenseLabel(value)
        if (labels.contains(label)) {
            labels.remove(label)
        } else {
            labels.add(label)
        }
    }

    fun setInsurerName(insurerNameValue: Int) {
        insurerName = InsurerName(insurerNameValue)
    }
}
