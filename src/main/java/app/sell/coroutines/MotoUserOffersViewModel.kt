/*
 * Loads the current user's offers. loadUserOffers fetches a first page of 10 and publishes it as
 * the base result. requestLazily then queues further pages of 4, which one coroutine fetches in
 * order, appending each page to the already-published offer list and posting the page's offset and
 * size. Lazy requests do nothing until that base result holds offers.
 */
package app.sell.coroutines

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.build.UserAccountStore
import app.crashlog.feature.ConsoleFileTagLogger
import app.log2.AppLogger
import app.offers.ui.OffersQuery
import app.util2.SingleEvent
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import offer.model.MotoCommunication
import offer.model.Offers
import offer.model.Result2
import java.util.ArrayDeque

class MotoUserOffersViewModel : ViewModel() {

    private val tag = "MotoUsetOffer"
    private val logFile = ConsoleFileTagLogger(tag, "app-log.txt")

    private val repository = MotoCommunication()
    val offersLiveData = MutableLiveData<Result2<Offers>>()
    val progressEvents = SingleEvent<Pair<Int, Int>>()
    val messagesLiveData = MutableLiveData<Result2<String>>()

    /**
     * Shared between requestLazily and the draining loop; a query stays at the head until its
     * fetch ends, so contains() also sees the one in flight.
     */
    val pendingRequests = ArrayDeque<OffersQuery>()
    private val pageSize = 4

    private fun loadLazily() {
        viewModelScope.launch {
            // The head is peeked, not removed, so requestLazily finds the queue non-empty during a
            // fetch and does not start a second loop.
            while (pendingRequests.isNotEmpty()) {
                val query = pendingRequests.peek()
                val result = withContext(Dispatchers.IO) {
                    when (val result = query.fetchOffersForUser(repository)) {
                        is Result.Success<Offers> -> {
                            AppLogger.logDebug("MotoSellViewModel offers success")
                            Result2.success(result.value)
                        }
                        is Result.Failure<FuelError> -> {
                            AppLogger.logDebug("MotoSellViewModel offers fail: ${result.error}")
                            Result2(result.error)
                        }
                    }
                }
                if (result.isSuccess) {
                    result.value?.let { it ->
                        it.offerList.forEach { it.isLoaded = true }
                        // Appends in place to the list inside offersLiveData without setting a new
                        // value, so observers are not notified; progressEvents reports the change,
                        // e.g. (8, 4) for four offers fetched at offset 8.
                        offersLiveData.value?.value?.offerList?.addAll(it.offerList)
                        progressEvents.post(Pair(query.offset, it.offerList.size))
                    }
                }
                // Failed pages are dropped without retry, and the loop moves on.
                pendingRequests.poll()
            }
        }
    }

    fun requestLazily(currentSize: Int) {
        offersLiveData.value?.value?.let {
            // With offerCount 10 and currentSize 8, a page is requested from offset 8.
            if (it.offerCount > currentSize) {

                val query = OffersQuery(currentSize, pageSize, null, UserAccountStore.getUserId())
                // Duplicate detection depends on how OffersQuery defines equality.
                if (!pendingRequests.contains(query)) { //Duplicates prevention
                    if (pendingRequests.isEmpty()) {
                        pendingRequests.offer(query)
                        loadLazily()
                    }
                    else
                        pendingRequests.offer(query)
                    AppLogger.logDebug("MotoSellMain newLazyRequest: $query")
                }
                else
                    AppLogger.logDebug("Already requesting: $query")
            }
        }
    }

    fun loadUserOffers() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                when (val result = repository.getUserOffersOld(limit = 10, offset = 0)) {

                    is Result.Success<Offers> -> {
                        AppLogger.logDebug("AlviTiaViewModel offers success")
                        Result2.success(result.value)
                    }
                    is Result.Failure<FuelError> -> {
                        AppLogger.logDebug("AlviTiaViewModel offers fail: ${result.error}")
                        Result2(result.error)
                    }
                }
            }
            result.value?.run { offerList?.forEach { it.isLoaded = true } }


            // Replaces the whole result, failures included, which discards any pages appended
            // before.
            offersLiveData.value = result

        }
    }
}
