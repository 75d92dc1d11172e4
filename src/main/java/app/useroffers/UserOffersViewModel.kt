/*
 * Loads the user's offers page by page for the current mode and runs bulk archive, end or
 * republish actions on chosen offers. The state value gates the work: downloadData fetches only
 * while it is NORMAL, sets DOWNLOAD during the request and NORMAL again afterwards. Each fetched
 * page is appended to data, while a successful bulk action clears data and reloads from offset
 * zero. On a failed request, the current state is posted to loadingState. switchMode must run
 * before the first download, because mode is lateinit.
 */
package app.useroffers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.kittinunf.result.Result as ApiResult
import app.ui.extensions.refreshValue
import app.useroffers.OfferModeViewModel.OfferMode
import app.util2.SingleEvent
import app.util2.postValue
import app.util2.StateLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import offer.model.MotoCommunication
import offer.model.Result2
import offer.model.UserOfferModel
import offer.model.UserOfferResultModel

class UserOffersViewModel : ViewModel() {
    var downloading = false
    lateinit var mode: OfferMode
    val state = StateLiveData(ProgressState.NORMAL)
    private val repository = MotoCommunication()
    val data = MutableLiveData<UserOfferResultModel>()
    var loadingState = SingleEvent<ProgressState>()

    enum class ProgressState {
        DOWNLOAD, NORMAL, ARCHIVE, REPUBLISH, DELETE,
    }

    private fun syncLoadingState() {
        loadingState.postValue(state.value!!)
    }

    private fun removeDataItems(ids: ArrayList<Long>) {
        var list = data.value!!.offerList
        ids.forEach {id ->
            list!!.firstOrNull {it.offerBasicModel.id == id}?.also {list.remove(it)}
        }
        data.value!!.offerList = list
        data.refreshValue()
    }

    // Appends a following page to the loaded offers, or stores the first page as it is
    private fun mergeNewData(newData: UserOfferResultModel?) {
        if (newData != null) {
            // An absent or zero-count result is replaced outright, and a null offerList becomes an
            // empty list so later appends and size checks still work.
            if (data.value == null || data.value!!.offerCount == 0) {
                if(newData.offerList == null)
                    newData.offerList = ArrayList()
                data.value = newData
                return
            }

            // A page with no offers leaves data unchanged, so its offerCount is not taken over.
            if (!newData.offerList.isNullOrEmpty()){
                var list = data.value!!.offerList!!
                var newList = newData.offerList!!
                var tmpList = ArrayList<UserOfferModel>()
                tmpList.addAll(list)
                tmpList.addAll(newList)
                // The combined list goes into newData, so data takes offerCount and the other
                // fields from the newest page.
                newData.offerList = tmpList
                data.value = newData
            }
        }
    }
/**
 * Serves as the offset of the next page; for example, 48 loaded offers request offset 48.
 */
private  fun countItems() = if (data.value != null && !data.value!!.offerList.isNullOrEmpty()) {
    data.value!!.offerList!!.size
} else 0

    private fun pageSize() = 24

    fun removeItems(ids: ArrayList<Long>, removeType: UserOffersViewModel.ProgressState) {
        // A state other than NORMAL makes downloadData do nothing until the action ends.
        state.value = removeType
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                val response = when(removeType) {
                    ProgressState.ARCHIVE -> repository.archiveUserOffers(ids)
                    ProgressState.DELETE -> repository.endUserOffers(ids)
                    ProgressState.REPUBLISH -> repository.republishUserOffers(ids)
                    else -> repository.archiveUserOffers(ids)
                }
                return@withContext  when (response) {
                    is ApiResult.Success -> Result2.success(response.value)
                    is ApiResult.Failure -> Result2.failure(response.error)
                }
            }
            // State must be NORMAL before clearAndReload, otherwise downloadData would skip the
            // fetch.
            if (result.isSuccess) {
                state.value = ProgressState.NORMAL
                clearAndReload()
            } else {
                // Posting before the reset lets observers see which action failed.
                syncLoadingState()
                state.value = ProgressState.NORMAL
            }
        }
    }

    fun clearAndReload() {
        data.value = null
        downloadData()
    }

    fun downloadData() {
        downloading = false
        if (state.value == UserOffersViewModel.ProgressState.NORMAL) {
            // Nothing more to fetch once every offer has been loaded
            if (data.value != null && data.value!!.offerCount != 0)
                // Stops when the list is missing or already holds offerCount items (24 of 24,
                // say), while a count of 0 always allows a fetch.
                if (data.value!!.offerList == null ||
                        data.value!!.offerList!!.size >= data.value!!.offerCount) return
            viewModelScope.launch {
                // While DOWNLOAD is set, further downloadData calls return without starting a
                // request.
                state.value = UserOffersViewModel.ProgressState.DOWNLOAD
                val response = withContext(Dispatchers.IO) {
                    return@withContext  repository.getUserOffers(mode, limit = pageSize(), offset = countItems())
                }
                val result = when (response) {
                    is ApiResult.Success -> Result2.success(response.value)
                    is ApiResult.Failure -> {
                        syncLoadingState()
                        Result2.failure(response.error)
                    }
                }
                if (result.isSuccess) {
                    mergeNewData(result.value)
                }
                // Reset after both success and failure, so the next page can be requested.
                state.value = UserOffersViewModel.ProgressState.NORMAL
            }
        }
    }

    fun switchMode(mode: OfferMode) {
        // Offers of another mode are dropped, so the new mode loads from its first page.
        if (this::mode.isInitialized && this.mode != mode) data.value = null
        // Must be set before downloadData, which passes mode to the request.
        this.mode = mode
        state.value= ProgressState.NORMAL
        downloadData()
    }
}
