/*
 * Sends batches of analytics events to a backend through a communication object and publishes each
 * outcome to observers. Every public method takes a list of AnalyticsModel entries and launches a
 * coroutine in the ViewModel's scope. That coroutine runs the matching repository post call on the
 * IO dispatcher, then, back on the main thread, turns the library Result into a Resource stored in
 * that event's own MutableLiveData. The methods share only the repository instance and need no
 * call order, and each method writes to exactly one LiveData field that no other method touches.
 */
package jalmevio.analytics

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.offer.tracking.model.AnalyticsModel
import app.core.features.autoplac.common.Resource
import com.github.kittinunf.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Requests are tied to viewModelScope, which is cancelled when the ViewModel is cleared; a post
 * still running then never reaches its LiveData assignment, because withContext rethrows the
 * cancellation on return.
 */
class JalmevioAnalyticsViewModel : ViewModel() {

    /**
     * One instance lives as long as this ViewModel and serves all fourteen post methods.
     */
    private val repository = JalmevioAnalyticsCommunication()

    /**
     * Each field holds only the latest Resource for its event type: a Success becomes
     * Resource.success with the response String, and a Failure becomes Resource.error carrying its
     * error. An observer that subscribes later still receives that stored value.
     */
    val addFavouritesResult = MutableLiveData<Resource<String>>()
    val appraiserClickResult = MutableLiveData<Resource<String>>()
    val auctionPageClickResult = MutableLiveData<Resource<String>>()
    val financingClickResult = MutableLiveData<Resource<String>>()
    val vinReportClickResult = MutableLiveData<Resource<String>>()
    val offerEmailShowResult = MutableLiveData<Resource<String>>()
    val offerEmailClickResult = MutableLiveData<Resource<String>>()
    val offerPhoneShowResult = MutableLiveData<Resource<String>>()
    val offerPhoneClickResult = MutableLiveData<Resource<String>>()
    val offerVinShowResult = MutableLiveData<Resource<String>>()
    val openOfferResult = MutableLiveData<Resource<String>>()
    val offerSearchResult = MutableLiveData<Resource<String>>()
    val openAppResult = MutableLiveData<Resource<String>>()
    val saveFilterResult = MutableLiveData<Resource<String>>()

    /**
     * Every method below follows this pattern. The coroutine starts on the main dispatcher, and
     * withContext moves only the post call to Dispatchers.IO. Execution returns to main before the
     * assignment, which setting LiveData.value requires. The when covers both Result subclasses,
     * so it needs no else branch. Example: a Success carrying the server's response string yields
     * Resource.success of that string in offerEmailClickResult.
     */
    fun offerEmailClick(offerEmailClick: ArrayList<AnalyticsModel>) {
        viewModelScope.launch {
            offerEmailClickResult.value = when (val result = withContext(Dispatchers.IO) {
                repository.postOfferEmailClick(offerEmailClick)
            }) {
                is Result.Success -> Resource.success(result.get())
                is Result.Failure -> Resource.error(result.error)
            }
        }
    }

    /**
     * Show and click events go out in separate coroutines. Whether offerEmailShowResult or
     * offerEmailClickResult updates first therefore follows completion order, not call order.
     */
    fun offerEmailShow(offerEmailShow: ArrayList<AnalyticsModel>) {
        viewModelScope.launch {
            offerEmailShowResult.value = when (val result = withContext(Dispatchers.IO) {
                repository.postOfferEmailShow(offerEmailShow)
            }) {
                is Result.Success -> Resource.success(result.get())
                is Result.Failure -> Resource.error(result.error)
            }
        }
    }

    fun offerPhoneClick(offerPhoneClick: ArrayList<AnalyticsModel>) {
        viewModelScope.launch {
            offerPhoneClickResult.value = when (val result = withContext(Dispatchers.IO) {
                repository.postOfferPhoneClick(offerPhoneClick)
            }) {
                is Result.Success -> Resource.success(result.get())
                is Result.Failure -> Resource.error(result.error)
            }
        }
    }

    fun offerPhoneShow(offerPhoneShow: ArrayList<AnalyticsModel>) {
        viewModelScope.launch {
            offerPhoneShowResult.value = when (val result = withContext(Dispatchers.IO) {
                repository.postOfferPhoneShow(offerPhoneShow)
            }) {
                is Result.Success -> Resource.success(result.get())
                is Result.Failure -> Resource.error(result.error)
            }
        }
    }

    /**
     * Two overlapping searches both post. offerSearchResult ends up holding whichever finished
     * last, and an observer may see only that final value.
     */
    fun offerSearch(offerSearch: ArrayList<AnalyticsModel>) {
        viewModelScope.launch {
            offerSearchResult.value = when (val result = withContext(Dispatchers.IO) {
                repository.postOfferSearch(offerSearch)
            }) {
                is Result.Success -> Resource.success(result.get())
                is Result.Failure -> Resource.error(result.error)
            }
        }
    }

    fun offerVinShow(offerVinShow: ArrayList<AnalyticsModel>) {
        viewModelScope.launch {
            offerVinShowResult.value = when (val result = withContext(Dispatchers.IO) {
                repository.postOfferVinShow(offerVinShow)
            }) {
                is Result.Success -> Resource.success(result.get())
                is Result.Failure -> Resource.error(result.error)
            }
        }
    }

    /**
     * The list goes to postOpenApp as given. Nothing here rejects an empty list, so whatever the
     * repository returns for it is published.
     */
    fun openApp(openApp: ArrayList<AnalyticsModel>) {
        viewModelScope.launch {
            openAppResult.value = when (val result = withContext(Dispatchers.IO) {
                repository.postOpenApp(openApp)
            }) {
                is Result.Success -> Resource.success(result.get())
                is Result.Failure -> Resource.error(result.error)
            }
        }
    }

    fun openOffer(openOffer: ArrayList<AnalyticsModel>) {
        viewModelScope.launch {
            openOfferResult.value = when (val result = withContext(Dispatchers.IO) {
                repository.postOpenOffer(openOffer)
            }) {
                is Result.Success -> Resource.success(result.get())
                is Result.Failure -> Resource.error(result.error)
            }
        }
    }

    fun saveFilter(saveFilter: ArrayList<AnalyticsModel>) {
        viewModelScope.launch {
            saveFilterResult.value = when (val result = withContext(Dispatchers.IO) {
                repository.postSaveFilter(saveFilter)
            }) {
                is Result.Success -> Resource.success(result.get())
                is Result.Failure -> Resource.error(result.error)
            }
        }
    }

    fun vinReportClick(vinReportClick: ArrayList<AnalyticsModel>) {
        viewModelScope.launch {
            vinReportClickResult.value = when (val result = withContext(Dispatchers.IO) {
                repository.postVinReportClick(vinReportClick)
            }) {
                is Result.Success -> Resource.success(result.get())
                is Result.Failure -> Resource.error(result.error)
            }
        }
    }

    /**
     * Results land in addFavouritesResult, whose plural name differs from this method's, so
     * observers must subscribe to that field.
     */
    fun addFavourite(addFavourites: ArrayList<AnalyticsModel>) {
        viewModelScope.launch {
            addFavouritesResult.value = when (val result = withContext(Dispatchers.IO) {
                repository.postAddFavourites(addFavourites)
            }) {
                is Result.Success -> Resource.success(result.get())
                is Result.Failure -> Resource.error(result.error)
            }
        }
    }

    fun appraiserClick(appraiserClick: ArrayList<AnalyticsModel>) {
        viewModelScope.launch {
            appraiserClickResult.value = when (val result = withContext(Dispatchers.IO) {
                repository.postAppraiserClick(appraiserClick)
            }) {
                is Result.Success -> Resource.success(result.get())
                is Result.Failure -> Resource.error(result.error)
            }
        }
    }

    fun auctionPageClick(auctionPageClick: ArrayList<AnalyticsModel>) {
        viewModelScope.launch {
            auctionPageClickResult.value = when (val result = withContext(Dispatchers.IO) {
                repository.postAuctionPageClick(auctionPageClick)
            }) {
                is Result.Success -> Resource.success(result.get())
                is Result.Failure -> Resource.error(result.error)
            }
        }
    }

    /**
     * Nothing deduplicates or debounces calls. Calling this three times in quick succession starts
     * three independent coroutines and three posts, each overwriting financingClickResult as it
     * completes.
     */
    fun financingClick(financingClick: ArrayList<AnalyticsModel>) {
        viewModelScope.launch {
            financingClickResult.value = when (val result = withContext(Dispatchers.IO) {
                repository.postFinancingClick(financingClick)
            }) {
                is Result.Success -> Resource.success(result.get())
                is Result.Failure -> Resource.error(result.error)
            }
        }
    }
}
