/*
 * Posts a user report through MotoCommunication on the IO dispatcher, logs whether it succeeded,
 * and publishes the outcome in result.
 */
package app.report.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.log2.AppLogger
import com.github.kittinunf.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import offer.model.MotoCommunication
import offer.model.Report
import offer.model.Result2

class ReportViewModel : ViewModel() {

    private val repository = MotoCommunication()

    val result = MutableLiveData<Result2<String>>()

    fun postReport(reportToSend: Report) {
        viewModelScope.launch {
            // withContext returns the mapped Result2, which is then set on result from
            // viewModelScope's main dispatcher, where setting value directly is allowed.
            result.value = withContext(Dispatchers.IO) {
                when (val result = repository.postReportOffer(reportToSend)) {
                    is Result.Success -> {
                        AppLogger.logDebug("ReportViewModel report post success")
                        Result2.success(result.value)
                    }

                    is Result.Failure -> {
                        // The error is written to the debug log before it is wrapped, so a failure
                        // is recorded even if nothing observes result.
                        AppLogger.logDebug("ReportViewModel report post fail: ${result.error}")
                        Result2(result.error)
                    }
                }
            }
        }
    }

}
