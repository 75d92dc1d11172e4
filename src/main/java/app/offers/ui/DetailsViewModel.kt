/*
 * Holds the state for an offer details screen and loads its data on demand through
 * MotoCommunication for offers and OfferCalculator for loan quotes. Network calls run on
 * Dispatchers.IO, while results and queue changes are handled back on viewModelScope's main
 * dispatcher. Offer details, user offers and seller offers each have an ArrayDeque queue drained
 * by a single coroutine: the head stays in the queue while it is being fetched, so later duplicate
 * requests can be detected and skipped. Results go into shared maps or LiveData, and the UI is
 * told which positions changed through SingleEvent posts.
 */
package app.offers.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.log2.AppLogger
import app.util2.SingleEvent
import app.util2.StateLiveData
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import offer.model.LoanOffer
import offer.model.MotoCommunication
import offer.model.Offer
import offer.model.OfferCalculator
import offer.model.OfferSensitiveInfo
import offer.model.Offers
import offer.model.Result2
import java.util.ArrayDeque

class DetailsViewModel : ViewModel() {
    private val offerRepo = MotoCommunication()
    val comperiaRepo = OfferCalculator()
    val archivedFlags = MutableLiveData<Pair<Boolean, Boolean>>()
    val offerDetailsLive = MutableLiveData<Result2<Offer>>()
    val offerDetailsEvent = SingleEvent<Result2<Offer>>()
    val sensitiveInfoLive = MutableLiveData<Result2<OfferSensitiveInfo>>()
    val sensitiveLoaded = MutableLiveData<Boolean>()

    val scrollPosition: SingleEvent<Int> = SingleEvent()
    val comperiaPosition: SingleEvent<Int> = SingleEvent()
    /**
     * Cache of fetched offer details, keyed by the list position passed to getDetails rather than
     * by offer ID.
     */
    val detailsMap: StateLiveData<HashMap<Int, Offer>> = StateLiveData(HashMap())
    val comperiaMap: StateLiveData<HashMap<Int, LoanOffer>> = StateLiveData(HashMap())

    val archiveEvent = SingleEvent<Boolean>()
    val archiveRequested = SingleEvent<Boolean>()
    val userOffersLive: MutableLiveData<Result2<Offers>> = MutableLiveData()
    /**
     * Page size for the user's own offers, used both by the first load and by each lazy page.
     */
    private val pageSize: Int = 3
    val offerCounts = SingleEvent<Pair<Int, Int>>()
    /**
     * Pending user-offer pages; the head is the page being fetched, and a new drain coroutine
     * starts only when this queue was empty.
     */
    val lazyRequests = ArrayDeque<OffersQuery>()

    val offersCount: StateLiveData<Int> = StateLiveData(0)
    /**
     * Seller pages waiting to load, drained in FIFO order by one coroutine started in
     * loadSellerOffersLazy.
     */
    private val sellerQueue = ArrayDeque<SellerRequest>()
    private val offerQueue = ArrayDeque<OfferRequest>()
    val sellerOffers: StateLiveData<HashMap<Long, Offers>> = StateLiveData(HashMap())
    /**
     * Tells the UI which rows of a seller's list were added, together with a window of main-list
     * positions.
     */
    val newSellerOffers: SingleEvent<SellersOffersEvent> = SingleEvent()

    class SellersOffersEvent(
        val mainOfferPositions: IntRange,
        val sellerID: Long,
        val positions: IntRange,
        val offersCount: Int,
        val offers: Offers?,
    ) {
        override fun toString(): String =
            "NewSellersOffersEvent: $mainOfferPositions sellerId: $sellerID pos: $positions offers: ${offers?.offerList?.size} count: $offersCount"
    }

    /**
     * One page request for a seller's offers, starting at offset; position and offerID are stored
     * but play no part in equality.
     */
    inner class SellerRequest(
        var position: Int,
        val offerID: Long,
        val sellerID: Long,
        val offset: Int,
    ) {
        /**
         * Each seller page asks for up to 6 offers.
         */
        private val sellerOffersCount: Int = 6
        suspend fun loadSellerOffers(): Result<Offers, FuelError> {
            return offerRepo.getOffers(null, sellerOffersCount, offset, sellerID, null)
        }

        /**
         * Two requests are equal when sellerID and offset match, so asking again for the same page
         * while it is queued is ignored.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is SellerRequest) return false
            if (other.sellerID != sellerID) return false
            return other.offset == offset
        }

        override fun hashCode(): Int {
            var result = 0
            result = 31 * result + sellerID.hashCode()
            result = 31 * result + offset
            return result
        }
    }

    inner class OfferRequest(
        val position: Int,
        val offerID: Long,
        private val isArchived: Boolean = false
    ) {
        suspend fun fetchOffer(): Result<Offer, FuelError> {
            return offerRepo.getOfferDetails(offerID, isArchived)
        }

        /**
         * Equality uses offerID and position, so the same offer requested for another position
         * counts as a separate request.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is OfferRequest) return false
            return other.offerID == offerID && other.position == position
        }

        override fun hashCode(): Int {
            var result = position
            result = 31 * result + offerID.hashCode()
            return result
        }
    }

    fun onOfferViewed(offerID: Long) {}

    fun onOfferClosed(offerID: Long) {}

    /**
     * Queues the next page of the user's offers only while the known total, offerCount, is larger
     * than currentSize. For example, a total of 10 with 3 shown queues a page; a total of 3 with 3
     * shown does nothing.
     */
    fun requestLazyOffers(userId: Long, currentSize: Int) {
        val currentTotal = userOffersLive.value?.value?.offerCount
        if (currentTotal != null && currentTotal > currentSize) {
            val query = OffersQuery(currentSize, pageSize, null, userId)
            // A page already queued or in flight is not queued a second time.
            if (query !in lazyRequests) {
                // Only the call that finds the queue empty starts the drain; later calls just
                // enqueue and are picked up by the running loop.
                if (lazyRequests.isEmpty()) {
                    lazyRequests.offer(query)
                    loadLazily(userId)
                } else {
                    lazyRequests.offer(query)
                }
                AppLogger.logDebug("DetailsViewModel newLazyRequest: $query")
            } else {
                AppLogger.logDebug("Already requesting: $query")
            }
        }
    }

    /**
     * Fetches pages from the queue head one at a time until the queue is empty. A failed page is
     * logged and dropped, and the loop moves on to the next one.
     */
    private fun loadLazily(userId: Long) {
        viewModelScope.launch {
            if (lazyRequests.isEmpty()) return@launch
            // The head is only read here, not removed; it leaves the queue after its result is
            // handled, which keeps the duplicate check in requestLazyOffers working during the
            // fetch.
            var request = lazyRequests.peek() ?: return@launch
            var offersResult = withContext(Dispatchers.IO) {
                when (val result = request.fetchOffersForUser(offerRepo)) {
                    is Result.Success -> {
                        AppLogger.logDebug("DetailsViewModel offers success")
                        Result2.success(result.value)
                    }
                    is Result.Failure -> {
                        AppLogger.logDebug("DetailsViewModel offers fail: ${result.error}")
                        Result2<Offers>(result.error)
                    }
                }
            }
            while (true) {
                if (offersResult.isSuccess) {
                    offersResult.value?.let { offers ->
                        for (i in offers.offerList) {
                            i.isLoaded = true
                        }
                        // The new offers are appended to the list already held by userOffersLive
                        // without setting a new value, so observers learn about them through
                        // offerCounts instead.
                        userOffersLive.value?.value?.offerList?.addAll(offers.offerList)
                        // Posts the page's offset and how many offers arrived, so the UI can
                        // update just that range.
                        offerCounts.post(Pair(request.offset, offers.offerList.size))
                    }
                }
                lazyRequests.poll()
                if (lazyRequests.isEmpty()) return@launch
                request = lazyRequests.peek() ?: break
                offersResult = withContext(Dispatchers.IO) {
                    when (val result = request.fetchOffersForUser(offerRepo)) {
                        is Result.Success -> {
                            AppLogger.logDebug("DetailsViewModel offers success")
                            Result2.success(result.value)
                        }
                        is Result.Failure -> {
                            AppLogger.logDebug("DetailsViewModel offers fail: ${result.error}")
                            Result2<Offers>(result.error)
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds a seller page request, and starts a drain coroutine only if the queue was empty before;
     * otherwise the coroutine already running will reach it.
     */
    private fun loadSellerOffersLazy(request: SellerRequest) {
        val wasEmpty = sellerQueue.isEmpty()
        sellerQueue.offer(request)
        if (!wasEmpty) return
        viewModelScope.launch {
            if (sellerQueue.isEmpty()) return@launch
            var sellerRequest = sellerQueue.peek()!!
            var offersResult = withContext(Dispatchers.IO) {
                sellerRequest.loadSellerOffers()
            }
            while (true) {
                val result: Result2<Offers> = when (offersResult) {
                    is Result.Success -> {
                        Result2(offersResult.value)
                    }
                    is Result.Failure -> {
                        Result2<Offers>(offersResult.error)
                    }
                }
                if (result.isSuccess) {
                    result.value!!.let { offers ->
                        for (i in offers.offerList) {
                            i.isLoaded = true
                        }
                        val positions: IntRange
                        val sellerId = sellerRequest.sellerID
                        // A seller already in the map gets the new page appended to its list; a
                        // new seller gets the page stored as its list.
                        val previousOffers = sellerOffers.value[sellerId]
                        if (previousOffers != null) {
                            val startOffers = previousOffers.offerList.size
                            offers.offerList.forEach { it.isLoaded = true }
                            previousOffers.offerList.addAll(offers.offerList)
                            // Positions of the added rows. For example, 6 existing offers plus 6
                            // new ones give 6 until 12.
                            positions = startOffers until previousOffers.offerList.size
                        } else {
                            sellerOffers.value[sellerRequest.sellerID] = offers
                            positions = 0 until offers.offerList.size
                        }
                        // Start of a window covering the last five main offers, clamped at 0. An
                        // offersCount of 8 gives 3..8, and a count of 2 gives 0..2.
                        val lastElements = if (offersCount.value - 5 >= 0) offersCount.value - 5 else 0

                        // offersCount in the event is the seller's total as reported by the page,
                        // while offers is the whole accumulated list for that seller.
                        val event = SellersOffersEvent(
                            mainOfferPositions = IntRange(lastElements, offersCount.value),
                            sellerID = sellerRequest.sellerID,
                            positions = positions,
                            offersCount = offers.offerCount,
                            offers = sellerOffers.value[sellerRequest.sellerID]
                        )
                        AppLogger.logDebug("DetailsViewModel: $event")
                        newSellerOffers.post(event)
                    }
                }
                // The request is removed only after it is handled, whether it succeeded or failed,
                // and the loop ends when nothing is left.
                sellerQueue.poll()
                if (sellerQueue.isEmpty()) return@launch
                sellerRequest = sellerQueue.peek()!!
                offersResult = withContext(Dispatchers.IO) {
                    sellerRequest.loadSellerOffers()
                }
            }
        }
    }

    /**
     * Loads one offer without any queueing or caching, publishing the result both as lasting state
     * and as a one-shot event.
     */
    fun getOfferDetails(offerId: Long, isArchived: Boolean = false) {
        viewModelScope.launch {
            var offerResult: Result2<Offer> = when (val result = withContext(Dispatchers.IO) {
                offerRepo.getOfferDetails(offerId, isArchived)
            }) {
                is Result.Success -> {
                    Result2(result.value)
                }
                is Result.Failure -> {
                    Result2<Offer>(result.error)
                }
            }
            offerDetailsLive.value = offerResult
            offerDetailsEvent.post(offerResult)
        }
    }

    /**
     * The suspend function returns to the caller's context after the IO call, and LiveData.value
     * may only be set on the main thread, so callers must invoke it from there.
     */
    suspend fun getOfferSensitiveInfo(offerId: Long) {
        val result = withContext(Dispatchers.IO) {
            offerRepo.getSensitiveOffer(offerId)
        }
        val returnValue = when (result) {
            is Result.Success -> {
                Result2(result.value)
            }
            is Result.Failure -> {
                Result2<OfferSensitiveInfo>(result.error)
            }
        }
        sensitiveInfoLive.value = returnValue
        // False on failure, so the UI can tell whether the sensitive fields are available.
        sensitiveLoaded.value = sensitiveInfoLive.value?.isSuccess ?: false
    }

    /**
     * Asks for a seller page only when position is beyond what is already loaded for that seller,
     * or when that seller has nothing loaded yet.
     */
    fun requestSellerOffers(
        position: Int, offerID: Long, sellerID: Long
    ) {
        val request: SellerRequest
        val offers = sellerOffers.value[sellerID]

        if (offers == null) {
            // Caps the cache by dropping the first key in HashMap iteration order when more than
            // four sellers are held.
            if (sellerOffers.value.size > 4) {
                sellerOffers.value.remove(sellerOffers.value.keys.first())
            }

            request = SellerRequest(position, offerID, sellerID, 0)

            if (request !in sellerQueue) {
                loadSellerOffersLazy(request)
            }
        } else {
            // For example, 6 loaded offers and position 6 request the page at offset 6, while
            // position 3 needs no request.
            if (position >= offers.offerList.size) {
                request = SellerRequest(
                    position = position,
                    offerID = offerID,
                    sellerID = sellerID,
                    offset = offers.offerList.size
                )
                if (request !in sellerQueue) {
                    loadSellerOffersLazy(request)
                }
            }
        }
    }

    /**
     * Loads the first page of the user's offers at offset 0 and replaces userOffersLive with the
     * result, so it must run before requestLazyOffers can page.
     */
    fun loadUserOffers(userId: Long) {
        viewModelScope.launch {
            val offersResult = withContext(Dispatchers.IO) {
                when (val result = offerRepo.getOffers(null, pageSize, 0, userId)) {
                    is Result.Success -> {
                        AppLogger.logDebug("DetailsViewModel offers success")
                        Result2.success(result.value)
                    }
                    is Result.Failure -> {
                        AppLogger.logDebug("DetailsViewModel offers fail: ${result.error}")
                        Result2<Offers>(result.error)
                    }
                }
            }
            // Offers are flagged as loaded before observers see them, matching what the lazy and
            // seller loaders do.
            offersResult.value?.let { offers ->
                offers.offerList?.forEach { it.isLoaded = true }
            }
            userOffersLive.value = offersResult
        }
    }

    /**
     * Returns the best loan offer for the given amount and period directly to the caller, without
     * touching comperiaMap.
     */
    suspend fun calculateComperia(position: Int, amount: Int, period: Int): Result2<LoanOffer> {
        return when (val result = withContext(Dispatchers.IO) {
            comperiaRepo.fetchBestOffer(amount, period)
        }) {
            is Result.Success -> {
                Result2.success(result.value)
            }
            is Result.Failure -> {
                Result2.failure(result.error)
            }
        }
    }

    /**
     * Fetches a loan offer and caches it under position; on failure nothing is stored and nothing
     * is posted.
     */
    fun calculateComperiaOnInit(position: Int, amount: Int, period: Int) {
        viewModelScope.launch {
            // Trims one entry, the first key in HashMap iteration order, once the cache holds more
            // than 10 entries.
            if (comperiaMap.value.size > 10) {
                comperiaMap.value.remove(comperiaMap.value.keys.first())
            }
            val newOffer = when (val result = withContext(Dispatchers.IO) {
                comperiaRepo.fetchBestOffer(amount, period)
            }) {
                is Result.Success -> {
                    Result2.success(result.value)
                }
                is Result.Failure -> {
                    Result2.failure(result.error)
                }
            }
            if (newOffer.isSuccess) {
                comperiaMap.value[position] = newOffer.value!!
                comperiaPosition.post(position)
            }
        }
    }

    /**
     * Queues a details fetch for an offer shown at position, storing the result in detailsMap and
     * posting the position once it is loaded.
     */
    fun getDetails(
        /** Position is used as key */
        position: Int,
        offerID: Long,
        isArchived: Boolean = false
    ) {
        viewModelScope.launch {
            // An offerID of 0 is treated as no offer, and nothing is requested.
            if (offerID == 0L) return@launch
            val request = OfferRequest(position, offerID, isArchived)
            AppLogger.logDebug("DetailsViewModel getDetails() offerID = $offerID")

            // Skips the request if the same offer and position is already queued, or if something
            // is already cached for that position.
            if (request in offerQueue || position in detailsMap.value) {
                return@launch
            }

            // Only the call that finds the queue empty goes on to drain it; every other call
            // returns after enqueueing.
            val wasEmpty = offerQueue.isEmpty()
            offerQueue.offer(request)
            if (!wasEmpty) return@launch

            var requestQueue = offerQueue.peek() ?: return@launch

            var resultOffer = withContext(Dispatchers.IO) {
                when (val result = requestQueue.fetchOffer()) {
                    is Result.Success -> {
                        AppLogger.logDebug("DetailsViewModel offer success position: ${requestQueue.position}")
                        Result2.success(result.value)
                    }
                    is Result.Failure -> {
                        AppLogger.logDebug("DetailsViewModel offer fail: ${result.error}")
                        Result2<Offer>(result.error)
                    }
                }
            }

            while (true) {
                if (resultOffer.isSuccess) {
                    // Once more than 10 entries are cached, removes the last key in HashMap
                    // iteration order; for Integer keys that order follows hashing, not insertion.
                    if (detailsMap.value.size > 10) {
                        detailsMap.value.keys.lastOrNull()?.let { detailsMap.value.remove(it) }
                    }
                    detailsMap.value[requestQueue.position] = resultOffer.value!!
                    scrollPosition.post(requestQueue.position)
                }

                // Each request is removed after its result is handled, whether it succeeded or
                // failed, so a failed position can be requested again later.
                offerQueue.poll()
                if (offerQueue.isEmpty()) return@launch
                requestQueue = offerQueue.peek() ?: return@launch
                resultOffer = withContext(Dispatchers.IO) {
                    when (val result = requestQueue.fetchOffer()) {
                        is Result.Success -> {
                            AppLogger.logDebug("DetailsViewModel offer success position: ${requestQueue.position}")
                            Result2.success(result.value)
                        }
                        is Result.Failure -> {
                            AppLogger.logDebug("DetailsViewModel offer fail: ${result.error}")
                            Result2<Offer>(result.error)
                        }
                    }
                }
            }
        }
    }
}
