/*
 * Drives choosing an expense category and, optionally, sending a receipt photo for OCR.
 * selectCategory moves to CHOOSE_OCR_OR_NOT. sendPhoto uploads the saved photo, then ocrPhoto
 * waits, checks readiness once, and posts an OcrResult to categoryResults. A failed upload instead
 * ends with finishEvents. The taskId field is shared between ocrPhoto and publishOcrResult, so the
 * screen can stop waiting and take just the task id and photo URL.
 */
package app.expenses.category

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.expense.model.ExpenseCategory
import app.expense.model.OcrResult
import app.network.KotlinNetwork
import expense.messages.CheckOcrReadyExpenseRecordRequestMessage
import expense.messages.CheckOcrReadyExpenseRecordResponseMessage
import expense.messages.OcrPhotoExpenseRecordRequestMessage
import expense.messages.OcrPhotoResponseMessage
import app.util2.SingleEvent
import app.util2.StateLiveData
import app.util2.createSingleEvent
import app.util2.postUnit
import app.util2.postValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.time.seconds

class ChooseCategoryViewModel : ViewModel() {

    val uiState = StateLiveData(ChooseCategoryUiState.NONE)
    val finishEvents = createSingleEvent()
    /**
     * This event carries null when publishOcrResult runs with no OCR task pending.
     */
    val categoryResults = SingleEvent<OcrResult?>()

    var selectedCategory: ExpenseCategory = ExpenseCategory.OTHER
        private set

    /**
     * Holds the id and photo URL of the OCR task in flight. It is set before the wait and cleared
     * after the check, so publishOcrResult only finds data during that window.
     */
    private var taskId: Pair<Long, String>? = null

    fun resetState() {
        uiState.value = ChooseCategoryUiState.NONE
    }

    fun showManualWarning() {
        uiState.value = ChooseCategoryUiState.MANUAL_WARNING
    }

    fun sendPhoto(context: Context) {
        uiState.value = ChooseCategoryUiState.SENDING
        viewModelScope.launch {
            val data = withContext(Dispatchers.IO) {
                // The file is read from app-private storage on the IO dispatcher. openFileInput
                // throws if the file is absent.
                context.openFileInput("receipt_to_send.jpg").readBytes()
            }
            val response = KotlinNetwork.createReceiver(OcrPhotoExpenseRecordRequestMessage(data))
                .responseOrNull<OcrPhotoResponseMessage>()

            val result = response?.result
            // Both a failed request and a response without a result end the same way: the state
            // goes back to NONE and then the finish event is posted.
            if (result != null) {
                ocrPhoto(result)
            } else {
                withContext(Dispatchers.Main) {
                    uiState.value = ChooseCategoryUiState.NONE
                    finishEvents.postUnit()
                }
            }
        }
    }

    private suspend fun ocrPhoto(result: OcrPhotoResponseMessage.OcrResult) {
        withContext(Dispatchers.Main) {
            uiState.value = ChooseCategoryUiState.OCR
        }

        taskId = result.id to result.photoUrl
        // wait the first checking time (in seconds) before asking whether the OCR is ready
        delay(result.checkingTimes.first().seconds().milliseconds)

        val response = KotlinNetwork.createReceiver(CheckOcrReadyExpenseRecordRequestMessage(result.id))
            .responseOrNull<CheckOcrReadyExpenseRecordResponseMessage>()

        // When the check fails, the result still carries the task id and photo URL, but without
        // the expense or OCR record ids.
        val ocrResult = if (response == null) {
            OcrResult(result.id, result.photoUrl)
        } else {
            OcrResult(result.id, result.photoUrl, response.expenseRecordId?.toInt(), response.ocrRecordId)
        }
        // Clearing this makes a later publishOcrResult post null.
        taskId = null

        withContext(Dispatchers.Main) {
            uiState.value = ChooseCategoryUiState.NONE
        }
        categoryResults.postValue(ocrResult)
    }

    fun selectCategory(newExpenseCategory: ExpenseCategory) {
        selectedCategory = newExpenseCategory
        uiState.value = ChooseCategoryUiState.CHOOSE_OCR_OR_NOT
    }

    fun publishOcrResult() {
        uiState.value = ChooseCategoryUiState.NONE
        // If this is called while ocrPhoto is still waiting, it posts only the id and URL.
        // ocrPhoto still posts its own result afterwards.
        categoryResults.postValue(taskId?.let { OcrResult(it.first, it.second) })
    }
}
