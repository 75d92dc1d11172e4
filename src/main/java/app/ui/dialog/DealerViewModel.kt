/*
 * Looks up a dealer for a URL on the IO dispatcher and posts the result to dealerLiveData on the
 * main thread. A failed lookup posts null, so observers still hear back and can fall back.
 */
package app.ui.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.message.dealer.DealerCommunication
import app.message.dealer.DealerModel
import com.github.kittinunf.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DealerViewModel : ViewModel(){
    private val api = DealerCommunication()
    val dealerLiveData: MutableLiveData<DealerModel?> = MutableLiveData()

    fun getDealerFromUrl(url: String) {
        // A blank URL returns before launching, so nothing is posted and observers keep whatever
        // value they already had.
        if(url.isBlank())
            return

        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { api.getDealerFromUrl(url) }
            val dealer = when (result) {
                is Result.Success -> result.value
                is Result.Failure -> {
                    val error = result.error
                    null
                }
            }

            dealerLiveData.value = dealer
        }
    }
}
