/*
 * Runs three independent network calls for an appraisal report screen: loading user agreements,
 * loading a report view by hashed id, and posting buyer details to order a report. Each call runs
 * on the IO dispatcher inside viewModelScope, so it is cancelled when the ViewModel is cleared.
 * Its library Result is then mapped to Result2 back on the main dispatcher. Agreements and the
 * report view are published through LiveData, while the order outcome goes through a SingleEvent.
 */
package app.reportorder.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.kittinunf.result.Result
import app.agreement.UserAgreementWriteDto
import app.appraisal.report.AppraiseReportBasicView
import app.appraisal.report.PaymentUrl
import app.appraisal.report.ReportBuyerDetails
import app.jalmevio.account.UserCommunication
import app.util2.SingleEvent
import offer.model.MotoCommunication
import offer.model.Result2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppraiseReportViewModel : ViewModel() {
   private val motoCommunication = MotoCommunication()
   private val agreementRepository = UserCommunication()
   /**
    * Stays null until an order succeeds; it then holds the redirectUrl of the returned PaymentUrl,
    * or null if that value is null.
    */
   var reportId: String? = null
   val agreementsData = MutableLiveData<Result2<ArrayList<UserAgreementWriteDto>>>()
   val reportViewData = MutableLiveData<Result2<AppraiseReportBasicView>>()
   val orderResultData = SingleEvent<Result2<PaymentUrl>>()

   fun getAllAgreements() {
      viewModelScope.launch {
         val result = withContext(Dispatchers.IO) {
            agreementRepository.getUserAgreements()
         }
         // The when covers both Success and Failure, so every outcome becomes a Result2 and no
         // else branch is needed.
         val agreements: Result2<ArrayList<UserAgreementWriteDto>> = when (result) {
            is Result.Success -> Result2.success(result.value)
            is Result.Failure -> Result2.failure(result.error)
         }
         // Assigned after withContext returns, so it runs on viewModelScope's main dispatcher,
         // which setting value requires.
         agreementsData.value = agreements
      }
   }

   fun getReportView(hashedId: String) {
      viewModelScope.launch {
         val result = withContext(Dispatchers.IO) {
            motoCommunication.getAppraiserReport(hashedId)
         }
         val reportView: Result2<AppraiseReportBasicView> = when (result) {
            is Result.Success -> Result2.success(result.value)
            is Result.Failure -> Result2.failure(result.error)
         }
         reportViewData.value = reportView
      }
   }

   fun orderAppraiserReport(appraiserFormWrite: ReportBuyerDetails) {
      viewModelScope.launch {
         val result = withContext(Dispatchers.IO) {
            motoCommunication.postAppraiserForm(appraiserFormWrite)
         }
         val paymentResult: Result2<PaymentUrl> = when (result) {
            is Result.Success -> Result2.success(result.value)
            is Result.Failure -> Result2.failure(result.error)
         }
         // Remember the ordered report's id for later use
         if (paymentResult.isSuccess) {
            reportId = paymentResult.value?.redirectUrl
         }
         // Posted for both success and failure, so observers also receive errors.
         orderResultData.post(paymentResult)
      }
   }
}
