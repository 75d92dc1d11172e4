/*
 * Backs an expense form. The constructor picks a category-specific holder for the form data and
 * seeds it from an existing record and then from an OCR result. The save and delete handlers turn
 * that data into network requests: save checks the holder first, then adds or updates depending on
 * whether an existing expense was passed in. savingState is true while a request runs, and each
 * outcome is posted to the screen as a one-shot Boolean event.
 */
package expenses.form

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.expense.common.trackRecordWithData
import app.expense.model.ExpenseCategory
import app.expense.model.OcrResult
import app.expense.category.ServiceExpenseHolder
import app.expense.category.ExpenseCategoryDataHolder
import app.expense.category.FuelExpenseHolder
import app.expense.category.InsuranceExpenseHolder
import app.expense.category.OtherExpenseHolder
import app.expense.category.RepairExpenseHolder
import expense.messages.AddExpenseRecordRequestMessage
import expense.messages.AddExpenseRecordResponseMessage
import expense.messages.DeleteExpenseRecordRequestMessage
import expense.messages.DeleteExpenseRecordResponseMessage
import expense.messages.UpdateExpenseRecordRequestMessage
import expense.messages.UpdateExpenseRecordResponseMessage
import app.analytics.expenses.type.ExpensesRecordAction
import app.model.expense.ExpenseItem
import app.network.KotlinNetwork
import app.util2.SingleEvent
import app.util2.StateLiveData
import app.util2.createSingleEvent
import app.util2.postUnit
import app.util2.postValue
import kotlinx.coroutines.launch

class FillOutFormViewModel(
    expenseCategory: ExpenseCategory,
    ocrResult: OcrResult?,
    private val existingExpense: ExpenseItem?
) : ViewModel() {

    companion object {
        const val TAG = "FillOutFormViewModel"
    }

    /**
     * The when gives every category its own holder, and accessories are handled by
     * ServiceExpenseHolder.
     */
    val expenseStrategy: ExpenseCategoryDataHolder<out ExpenseItem> = when (expenseCategory) {
        ExpenseCategory.FUEL -> FuelExpenseHolder()
        ExpenseCategory.REPAIR -> RepairExpenseHolder()
        ExpenseCategory.INSURANCE -> InsuranceExpenseHolder()
        ExpenseCategory.ACCESSORIES -> ServiceExpenseHolder()
        ExpenseCategory.OTHER -> OtherExpenseHolder()
    }

    val savingState = StateLiveData(initialValue = false)
    val addResult = SingleEvent<Boolean>()
    val updateResult = SingleEvent<Boolean>()
    val deleteResult = SingleEvent<Boolean>()
    val validationEvent = createSingleEvent()
    val ocrEvent = createSingleEvent()

    init {
        // The stored record is loaded before the OCR result, so OCR data is applied after it.
        existingExpense?.let { expenseStrategy.loadFromRecord(it) }
        ocrResult?.let {
            // A missing or zero price from OCR needs the user's attention
            if (ocrResult.price == null || ocrResult.price == 0) {
                // The event is posted before the OCR data is loaded, and loading still goes ahead
                // when the price is missing or zero.
                ocrEvent.postUnit()
            }
            expenseStrategy.loadFromResult(it)
        }
    }

    /**
     * A null response counts as failure, so each of these helpers yields false rather than null.
     */
    private suspend fun addExpenseRecord(record: ExpenseItem) =
        KotlinNetwork.createReceiver(AddExpenseRecordRequestMessage(record))
            .responseOrNull<AddExpenseRecordResponseMessage>()?.isSuccess ?: false

    private suspend fun updateExpenseRecord(record: ExpenseItem) =
        KotlinNetwork.createReceiver(UpdateExpenseRecordRequestMessage(record))
            .responseOrNull<UpdateExpenseRecordResponseMessage>()?.isSuccess() ?: false

    private suspend fun deleteExpenseRecord(id: Long) =
        KotlinNetwork.createReceiver(DeleteExpenseRecordRequestMessage(id))
            .responseOrNull<DeleteExpenseRecordResponseMessage>()?.isSuccess ?: false

    fun onSaveClicked() = viewModelScope.launch {
        // A non-positive receipt price posts validationEvent and ends the save before savingState
        // is touched.
        if (expenseStrategy.isReceiptPriceNotPositive()) {
            validationEvent.postUnit()
            return@launch
        }

        // When this check returns true, the save stops here and this view model posts no event.
        if (expenseStrategy.updatePurchaseDateMissing()) {
            return@launch
        }

        // savingState brackets only the network call: it is set once both checks pass and cleared
        // before the result event goes out.
        savingState.value = true
        val record = expenseStrategy.createRecord()
        val result = when (existingExpense) {
            null -> addExpenseRecord(record)
            else -> updateExpenseRecord(record)
        }
        savingState.value = false
        // Only additions are reported to analytics, with the same success flag that is posted to
        // the screen.
        when (existingExpense) {
            null -> {
                addResult.post(result)
                trackRecordWithData(ExpensesRecordAction.EXPENSES_ADDITIONAL_STATUS, result)
            }
            else -> updateResult.post(result)
        }
    }

    fun onDeleteClicked() = viewModelScope.launch {
        savingState.value = true
        // With no existing expense or id, no request is sent and false is posted.
        val result = existingExpense?.id?.let { deleteExpenseRecord(it) } ?: false
        savingState.value = false
        deleteResult.post(result)
    }
}
