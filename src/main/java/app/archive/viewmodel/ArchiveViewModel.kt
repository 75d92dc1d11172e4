/*
 * Loads, deletes and republishes archived offers, running each repository call on the IO
 * dispatcher and publishing results from the main-thread scope. Repository Result values are
 * turned into Result2 before observers see them. archivedOffers holds the shared list, and
 * deleteOffer edits it after a successful delete, so deletions only show once a list has loaded.
 * Republishing reports only through republishResult and leaves the list unchanged.
 */
package app.archive.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util2.SingleEvent
import com.github.kittinunf.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import offer.model.MotoCommunication
import offer.model.Offer
import offer.model.Result2

class ArchiveViewModel : ViewModel() {

    private val repository = MotoCommunication()

    val archivedOffers = MutableLiveData<Result2<ArrayList<Offer>>>()
    val operationSucceeded = SingleEvent<Boolean>()
    val republishResult = SingleEvent<Result2<String>>()

    fun requestArchivedOffers() {

        viewModelScope.launch {

            val result = withContext(Dispatchers.IO) {

                when (val r = repository.getArchived()) {
                    is Result.Success -> {
                        val offers = r.value as ArrayList<Offer>
                        // Every fetched offer is flagged isLoaded before the list is published.
                        offers.forEach { it.isLoaded = true }
                        Result2.success(offers)
                    }
                    is Result.Failure -> {
                        Result2.failure(r.error)
                    }
                }
            }

            // This runs after withContext returns, back on the scope's main dispatcher, so the
            // value is set directly.
            archivedOffers.value = result
        }
    }

    fun deleteOffer(offerId: Long) {

        viewModelScope.launch {

            val result = withContext(Dispatchers.IO) {
                when (val r = repository.deleteOffer(offerId)) {
                    is Result.Success -> Result2.success(r.value)
                    is Result.Failure -> Result2.failure(r.error)
                }
            }

            if (result.isSuccess) {
                // Removes the matching offer from the held list in place; if no list has loaded or
                // no id matches, nothing changes.
                val offer = archivedOffers.value?.value?.firstOrNull { it.offerDetailsValue.offerId == offerId }
                offer?.let { archivedOffers.value?.value?.remove(it) }
                // Reassigning the same list notifies observers, which the in-place removal alone
                // does not.
                archivedOffers.value = archivedOffers.value
            }

            // This is sent on both success and failure.
            operationSucceeded.post(result.isSuccess)
        }
    }

    fun republishOffer(offerId: Long) {

        viewModelScope.launch {

            val result = withContext(Dispatchers.IO) {
                when (val r = repository.republishOffer(offerId)) {
                    is Result.Success -> Result2.success(r.value)
                    is Result.Failure -> Result2.failure(r.error)
                }
            }
            republishResult.post(result)
        }
    }
}
