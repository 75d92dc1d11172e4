/*
 * Holds the expenses screen's observable state and fills it from the network. Creation requests
 * the expense summary for the current vehicle and period, plus the vehicle's PDF report URL on the
 * IO dispatcher. Changing period or vehicle reloads only on a real change. downloadPdf later emits
 * either the fetched URL or a save event, depending on whether that URL arrived. isDownloading
 * keeps summary requests from overlapping.
 */
package expenses.main

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.build.UserAccountStore
import app.model.expense.ExpenseChartTuple
import app.model.expense.ExpenseInterval
import app.model.expense.ExpenseRecordsTypesSummary
import app.network.KotlinNetwork
import app.util2.SingleEvent
import app.util2.StateLiveData
import app.util2.createSingleEvent
import app.util2.postUnit
import app.util2.postValue
import expense.messages.ExpenseGeneratePdfRequestMessage
import expense.messages.ExpenseGeneratePdfResponseMessage
import expense.messages.ExpenseRecordViewRequestMessage
import expense.messages.ExpenseSummaryResponseMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExpensesMainViewModel : ViewModel() {
    val expenseRecords = StateLiveData(listOf<ExpenseChartTuple>())
    val insurances = StateLiveData(listOf<ExpenseRecordsTypesSummary>())
    val isDownloading = StateLiveData(false)
    val emptyState = StateLiveData(false)
    val pdfSaveEvent = createSingleEvent()
    val pdfUrlEvent = SingleEvent<String>()

    val pdfUrl: MutableState<String?> = mutableStateOf(null)

    /**
     * Read once from the stored user profile; null when the profile has no current vehicle.
     */
    val vehicleId: MutableState<Long?> = mutableStateOf(UserAccountStore.getUserProfile().currentVehicle?.vehicleId)
    val period = mutableStateOf(ExpenseInterval.MONTH)

    init {
        loadExpenseRecords()
        val currentVehicleId = vehicleId.value
        loadPdfUrlForVehicle(currentVehicleId)
    }

    /**
     * Runs off the main thread. A null response or a null or empty fileUrl leaves pdfUrl null,
     * which makes downloadPdf post the save event instead of a URL.
     */
    private fun loadPdfUrlForVehicle(vehicleId: Long?) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = KotlinNetwork.createReceiver(
                ExpenseGeneratePdfRequestMessage(vehicleId)
            ).responseOrNull(ExpenseGeneratePdfResponseMessage::class.java)
            val url = response?.fileUrl
            pdfUrl.value = if (!url.isNullOrEmpty()) url else null
        }
    }

    fun loadExpenseRecords() = viewModelScope.launch {
        // viewModelScope runs on the main dispatcher, so the check and set are not interleaved. A
        // call made while a request is in flight returns without sending, and the initial false
        // value keeps the !! from throwing.
        if(isDownloading.value!!)return@launch
        isDownloading.value = true

        val request = ExpenseRecordViewRequestMessage(
            period = period.value,
            vehicleId = vehicleId.value
        )

        val receiver = KotlinNetwork.createReceiver(request)
        receiver.send(ExpenseSummaryResponseMessage::class.java).let {
            // A null response switches on the empty state but keeps the previously shown lists.
            if(it.response==null){
                emptyState.value = true
            }
            it.response?.let { message ->
                emptyState.value = false

                insurances.value = message.typeSummaries
                expenseRecords.value = message.charTuples
            }
            isDownloading.value = false
        }
    }

    fun downloadPdf()= viewModelScope.launch {
        val currentPdfUrl = pdfUrl.value
        if (currentPdfUrl == null) {
            pdfSaveEvent.postUnit()
        } else {
            pdfUrlEvent.post(currentPdfUrl)
        }
    }

    fun setPeriod(period: ExpenseInterval) {
        // Selecting the same period again does nothing. A new period is stored, but its reload is
        // skipped if a load is already running.
        if(this.period.value!=period){
            this.period.value = period
            loadExpenseRecords()
        }
    }

    fun setVehicleId(vehicleId: Long) {
        // -1 marks that no vehicle is selected
        val validId = vehicleId.takeIf { it != -1L }
        // Only a changed id refetches both the summary and the PDF URL for the new vehicle.
        if (this.vehicleId.value != validId) {
            this.vehicleId.value = validId
            loadExpenseRecords()
            loadPdfUrlForVehicle(this.vehicleId.value)
        }
    }
}
