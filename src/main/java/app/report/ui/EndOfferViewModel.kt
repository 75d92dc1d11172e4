/*
 * Ends an offer by sending its survey through MotoCommunication and exposes the outcome to the UI
 * through result.
 */
package app.report.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.kittinunf.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import offer.model.MotoCommunication
import offer.model.OfferSurvey
import offer.model.Result2

class EndOfferViewModel: ViewModel() {
    private val repository = MotoCommunication()

    val result = MutableLiveData<Result2<String>>()

    fun endOfferWithSurvey(endSurvey: OfferSurvey, offerId: Long) {
        viewModelScope.launch {
            // The request runs on the IO dispatcher, and the assignment happens after withContext
            // returns, back on viewModelScope's main dispatcher, so each call gives observers one
            // update.
            result.value = withContext(Dispatchers.IO) {
                // The library Result is mapped into Result2, so observers handle a single type for
                // both the success value and the error.
                when (val result = repository.deleteOfferWithSurvey(endSurvey, offerId)) {
                    is Result.Success -> {
                        Result2.success(result.value)
                    }
                    is Result.Failure -> {
                        Result2.failure(result.error)
                    }
                }
            }
        }
    }
}
