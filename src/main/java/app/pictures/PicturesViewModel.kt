/*
 * Exposes LiveData for the pictures screen. loadOfferDetails fetches an offer on the IO dispatcher
 * and publishes the wrapped result through offerDetails.
 */
package app.pictures

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util2.StateLiveData
import offer.model.MotoCommunication
import offer.model.Offer
import offer.model.OfferDraft
import offer.model.Result2
import pictures.upload.SendingImageModel
import com.github.kittinunf.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PicturesViewModel : ViewModel() {
    private val repository = MotoCommunication()

    val pictureState = StateLiveData(OfferDraft())

    val detailsSource = (MutableLiveData<Result2<Offer>>())


    fun sendImages(sendingImages: MutableList<SendingImageModel>) {

    }

    val offerDetails = MutableLiveData<Result2<Offer>>()

    /**
     * The coroutine is cancelled when the ViewModel is cleared, so no result is published after
     * that.
     */
    fun loadOfferDetails(offerId: Long) {
        viewModelScope.launch {
            // The repository call runs off the main thread. The coroutine then resumes on
            // viewModelScope's main dispatcher, where setting value is allowed.
            val response = withContext(Dispatchers.IO) {
                repository.getOfferDetails(offerId)
            }
            // Wraps either the fetched Offer or the error, so observers get one Result2 for both
            // cases.
            offerDetails.value = when (response) {
                is Result.Success -> Result2(response.value)
                is Result.Failure -> Result2(response.error)
            }
        }
    }
}
