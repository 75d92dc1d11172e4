/*
 * Loads expense records for one category and optional vehicle over the network and exposes them as
 * observable state. Construction sets defaults and starts the first fetch. setPeriod refetches
 * only when the period changes. Each fetch cancels the previous one, so only the latest request
 * writes results.
 */
package app.expenses.details.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import expense.messages.ExpenseRecordDetailsViewRequestMessage
import expense.messages.ExpenseRecordsResponseMessage
import app.model.expense.ExpenseChartTuple
import app.model.expense.ExpenseInterval
import app.model.expense.ExpenseItem
import app.network.KotlinNetwork
import app.util2.StateLiveData
import app.expense.model.ExpenseCategory
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

public class ExpensesDetailsViewModel(category: ExpenseCategory, vehicleId: Long?) : ViewModel() {
   public val category: ExpenseCategory
   public val vehicleId: Long?

   public val isLoading: StateLiveData<Boolean>
   public val isEmpty: StateLiveData<Boolean>
   public val records: StateLiveData<List<ExpenseItem>>
   public val summaries: StateLiveData<List<ExpenseChartTuple>>
   public var period: MutableState<ExpenseInterval>
      private set
   private var fetchJob: Job? = null

   init {
      this.category = category;
      this.vehicleId = vehicleId;
      this.isLoading = StateLiveData(false);
      this.isEmpty = StateLiveData(false);
      this.records = StateLiveData(emptyList());
      this.summaries = StateLiveData(emptyList());
      this.period = mutableStateOf(ExpenseInterval.MONTH);
      // This runs last in init because the launched coroutine reads category, period and vehicleId
      // and writes the state holders, which must all be assigned first.
      this.fetchDetails();
   }

   public fun fetchDetails(): Job {
      fetchJob?.cancel()
      return viewModelScope.launch {
         isLoading.value = true
         val receiver = KotlinNetwork.createReceiver(
            ExpenseRecordDetailsViewRequestMessage(category.expenseRecordType, period.value, vehicleId)
         )
         val result = receiver.send(ExpenseRecordsResponseMessage::class.java)
         // If a newer fetch cancelled this job while it waited, this throws here, so a superseded
         // response writes nothing.
         ensureActive()

         // A null response only sets isEmpty. Records and summaries keep their previous values.
         if (result.response == null) {
            isEmpty.value = true
         }

         val response = result.response
         if (response != null) {
            isEmpty.value = false
            summaries.value = response.charTuples
            // The category picks which of the response's record lists is shown, for example FUEL
            // takes fuelRecords.
            records.value = (
               when (category) {
                  ExpenseCategory.REPAIR -> response.repairRecords
                  ExpenseCategory.FUEL -> response.fuelRecords
                  ExpenseCategory.INSURANCE -> response.insuranceRecords
                  ExpenseCategory.ACCESSORIES -> response.accessoriesRecords
                  ExpenseCategory.OTHER -> response.otherRecords
               }
            )
         }

         isLoading.value = false
      }.also { fetchJob = it }
   }

   public fun setPeriod(period: ExpenseInterval) {
      // This is a reference comparison, so selecting the same instance again starts no new fetch.
      if (this.period.value !== period) {
         this.period.value = period
         this.fetchDetails()
      }
   }
}
