/*
 * Holds the state for an offers list with filters and a promo banner, backed by a
 * MotoCommunication repository and a local LastFiltersDatabase. getOffers or searchWithFilters
 * load the first page into offersState and reset offerIds and lazyRequests. requestMoreOffers then
 * queues OffersQuery pages, which loadLazily serves one at a time, fetching on Dispatchers.IO and
 * appending into the Offers object already held by offersState. Favourite filters live in
 * filtersResult, whose list is edited in place and then reassigned so observers are notified.
 * initDb has to run first for recent filters to be read or stored, because every DAO call is
 * skipped while database is null.
 */
package app.alvitia

import android.content.Context
import android.os.Bundle
import android.text.Editable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.action.model.FeatureConfig
import app.action.model.RemoteConfigRegistry
import app.feature.moto.MotoAvailability
import app.filter.FilterCriterion
import app.filter.LastFilterData
import app.log2.AppLogger.logDebug
import app.offers.ui.ListChange
import app.offers.ui.OffersQuery
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2 as PreferenceKey
import app.prefs.setPref
import app.util2.SingleEvent
import app.util2.StateLiveData
import app.util2.createSingleEvent
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import offer.model.ContactMessage
import offer.model.FiltersModel
import offer.model.MotoCommunication
import offer.model.Offer
import offer.model.Offers
import offer.model.Result2
import offer.model.SortOrder
import offer.model.hasDescription
import pl.lorletix.features.jalmevio.filters.LastFiltersDatabase
import pl.lorletix.features.jalmevio.model.Brand
import pl.lorletix.features.jalmevio.model.Voivodeship
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException
import java.util.ArrayDeque
import java.util.HashMap

class FilterViewModel : ViewModel() {

    private val repository = MotoCommunication()

    // Offers
    val offersState = MutableLiveData<Result2<Offers>>()
    /**
     * Both this and offersRemoved receive the same ListChange from loadLazily, built from the
     * page's start position, its item count, and the old and new totals.
     */
    val offersInserted = SingleEvent<ListChange>()
    val offersRemoved = SingleEvent<ListChange>()

    /**
     * Only updateLazyCount posts here, and it ignores null values.
     */
    val lazyCount = SingleEvent<Int>()
    val filtersResult = StateLiveData<Result2<ArrayList<FiltersModel>>>(Result2.success(arrayListOf()))

    val searchingState = SingleEvent<Boolean>()
    val deleteState = SingleEvent<Boolean>()
    val addFavState = SingleEvent<Boolean>()

    val searchQuery = StateLiveData<String>("")
    /**
     * Ids of offers dropped as duplicates at page boundaries. Its size is added to request offsets
     * and subtracted from totals, so getOffers and searchWithFilters clear it when a new list
     * starts.
     */
    val offerIds: MutableList<Long> = arrayListOf()

    var brandsState = MutableLiveData<Result2<List<Brand>>>()
    var voivodeshipsState = MutableLiveData<Result2<List<Voivodeship>>>()
    val selectedFilters = StateLiveData<MutableList<FilterCriterion>>(arrayListOf())
    /**
     * Supplies the filters for searchWithFilters and for every lazy page query, so pages stay
     * consistent with the current search.
     */
    val tempFilters = StateLiveData<List<FilterCriterion>>(arrayListOf())

    val refreshEvent: SingleEvent<Unit> = createSingleEvent()

    /**
     * FIFO of pending page queries whose head is the one being fetched; a non-empty queue means a
     * loadLazily loop is already running.
     */
    val lazyRequests = ArrayDeque<OffersQuery>()

    val sortMode = StateLiveData(SortOrder.NONE)
    val filtersList = StateLiveData<List<FiltersModel>>(arrayListOf())

    /**
     * Page size for the first load and for each lazy query.
     */
    private val lazyLimit = 10

    val bannerShown = StateLiveData(false)

    private var bannerJob: Job? = null

    /**
     * The banner is scheduled only when the remote MOTO_CONFIG enables the promo and the shown
     * flag has not been stored yet.
     */
    init {
        if (RemoteConfigRegistry.getSelectedPrefs()
                .getObject(FeatureConfig.MOTO_CONFIG, MotoAvailability::class.java)
                .isJalmevioPromo
            && !AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey.JALMEVIO_BANNER_IS_SHOWN)
        ) launchBannerAnimationJob()
    }

    private fun launchBannerAnimationJob() {
        bannerJob = viewModelScope.launch {
            delay(1000)
            bannerShown.value = true
            // The flag is stored when the banner appears, so it shows at most once;
            // cancelBannerJob within the 1000 ms delay stops both this write and the banner.
            setPref(PreferenceKey.JALMEVIO_BANNER_IS_SHOWN, true)
        }
    }

    // serves the queued lazy requests one after another until the queue is empty
    private fun loadLazily() {
        viewModelScope.launch {
            if (lazyRequests.isEmpty()) return@launch
            // peek rather than poll keeps the query in the queue while it is fetched, so
            // requestMoreOffers finds it with contains and does not queue it again.
            var query: OffersQuery = lazyRequests.peek() ?: return@launch
            var response = withContext(Dispatchers.IO) {
                when (val r = query.fetchOffersForUser(repository)) {
                    is Result.Success -> {
                        logDebug("AlviTiaViewModel offers success")
                        Result2.success(r.value)
                    }
                    is Result.Failure -> {
                        logDebug("AlviTiaViewModel offers fail: ${r.error}")
                        Result2<Offers>(r.error)
                    }
                }
            }

            // Each pass handles the response for the queue head and then fetches the next head;
            // the loop ends only when the queue is empty.
            while (true) {
                if (response.isSuccess) {
                    val result = response.value
                    if (result != null) {
                        val removedIds = arrayListOf<Long>()
                        result.offerList.forEach { it.isLoaded = true }
                        // Despite its name, this is the id of the last offer currently in the
                        // list. If the new page starts with that same id, the pages overlap. For
                        // example, with a list ending at id 42 and a page starting at 42, that
                        // offer is removed from the page and 42 goes into offerIds.
                        val oldSize = offersState.value?.value?.offerList?.lastOrNull()?.offerDetailsValue?.offerId
                        val newFirstId = result.offerList.firstOrNull()?.offerDetailsValue?.offerId
                        if (oldSize == newFirstId) {
                            val firstOffer = result.offerList.firstOrNull()
                            if (firstOffer != null) {
                                removedIds.add(firstOffer.offerDetailsValue!!.offerId)
                                result.offerList.remove(firstOffer)
                            }
                        }
                        // Appends into the existing list object without replacing offersState, so
                        // observers learn of new rows only through the events below; nothing is
                        // appended when no first page is held.
                        offersState.value?.value?.offerList?.addAll(result.offerList)
                        // This is the total before this page, or minus the number of dropped ids
                        // when no list is held.
                        val prevSize = (offersState.value?.value?.offerCount ?: (0 - offerIds.size))
                        offerIds.addAll(removedIds)

                        // The server total less dropped duplicates, e.g. 120 reported with 1
                        // dropped gives 119.
                        val forResult = (result.offerCount - offerIds.size)

                        if ((prevSize) != (forResult)) {
                            // update the count only when the value is different
                            offersState.value?.value?.offerCount = result.offerCount - offerIds.size
                        }

                        // Maps the server offset back to a list position, e.g. offset 20 with one
                        // recorded id gives 19.
                        val positionStart = query.offset - offerIds.size
                        val itemCount = result.offerList.size

                        offersInserted.post(ListChange(Pair(positionStart, itemCount), prevSize, forResult))
                        offersRemoved.post(ListChange(Pair(positionStart, itemCount), prevSize, forResult))
                    }
                    // The head is removed after any successful response, even one without a value.
                    lazyRequests.poll()
                } else {
                    // A failed page is retried right away with its page counter raised, and
                    // dropped from the queue once the counter passes 3.
                    query.page += 1
                    if (query.page > 3) lazyRequests.poll()
                }
                if (lazyRequests.isEmpty()) return@launch
                query = lazyRequests.peek() ?: return@launch
                response = withContext(Dispatchers.IO) {
                    when (val r = query.fetchOffersForUser(repository)) {
                        is Result.Success -> {
                            logDebug("AlviTiaViewModel offers success")
                            Result2.success(r.value)
                        }
                        is Result.Failure -> {
                            logDebug("AlviTiaViewModel offers fail: ${r.error}")
                            Result2<Offers>(r.error)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the first non-loopback IPv4 address in interface enumeration order, or null when
     * there is none or the enumeration throws SocketException.
     */
    fun getLocalIpAddress(): String? {
        try {
            val en = NetworkInterface.getNetworkInterfaces()
            while (en.hasMoreElements()) {
                val intf = en.nextElement()
                val enumIpAddr = intf.inetAddresses
                while (enumIpAddr.hasMoreElements()) {
                    val inetAddress = enumIpAddr.nextElement()
                    if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                        return inetAddress.hostAddress.replace("/", "")
                    }
                }
            }
        } catch (e: SocketException) {
        }
        return null
    }

    /**
     * currentSize is the number of rows shown. A page is queued only while the known total exceeds
     * it, and its offset adds the dropped ids, e.g. 30 shown with 2 dropped requests offset 32.
     */
    fun requestMoreOffers(currentSize: Int) {
        val count = offersState.value?.value
        if (count != null) {
            logDebug("AlviTiaViewModel count: ${count.offerCount} currentSize: $currentSize")
            if (count.offerCount > currentSize) {
                val newLazyRequest = OffersQuery(
                    offset = currentSize + offerIds.size,
                    limit = lazyLimit,
                    filters = tempFilters.value,
                    sort = sortMode.value
                )

                if (!lazyRequests.contains(newLazyRequest)) {
                    // Only an empty queue starts loadLazily; otherwise the running loop picks the
                    // new query up when it reaches it.
                    if (lazyRequests.isEmpty()) {
                        lazyRequests.offer(newLazyRequest)
                        loadLazily()
                    } else lazyRequests.offer(newLazyRequest)
                    logDebug("AlviTia newLazyRequest: $newLazyRequest")
                } else {
                    logDebug("Already requesting: $newLazyRequest")
                }
            }
        }
    }

    /**
     * Loads the first page without filters or sort and replaces offersState, after discarding
     * queued pages and dropped ids from the previous list.
     */
    fun getOffers() {
        offerIds.clear()
        lazyRequests.clear()

        viewModelScope.launch {
            val result: Result2<Offers> = withContext(Dispatchers.IO) {
                when (val r = repository.getOffers(limit = lazyLimit)) {
                    is Result.Success -> {
                        logDebug("AlviTiaViewModel offers success")
                        Result2.success(r.value)
                    }
                    is Result.Failure -> {
                        logDebug("AlviTiaViewModel offers fail: ${r.error}")
                        Result2<Offers>(r.error)
                    }
                }
            }

            // walks the offers without changing them
            result.value?.offerList?.forEachIndexed { _, _ -> }

            // Offers from the first page are marked loaded, as lazy pages are in loadLazily.
            result.value?.offerList?.forEach {
                it.isLoaded = true
            }

            offersState.value = result
        }
    }

    /**
     * An empty string is sent as the IP when no local IPv4 address is found, and the repository
     * result is returned unchanged.
     */
    suspend fun fetchOfferContact(offer: Offer): Result<String, FuelError>? {
        val ipAddress = getLocalIpAddress() ?: ""
        val hashId = offer.offerDetailsValue.hashedId
        return repository.getOfferContact(hashId, ipAddress)
    }

    suspend fun fetchVinReport(offer: Offer): String? {
        // The VIN report link for the offer; null when the request fails.
        return when (val r = repository.reportVin(offer.offerDetails.hashedId, getLocalIpAddress() ?: "")) {
            is Result.Success -> r.value
            is Result.Failure -> null
        }
    }

    /**
     * Publishes the voivodeship result, success or failure, to voivodeshipsState on the main
     * thread.
     */
    fun getVoivodeshipWithDistrict() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                when (val r = repository.getVoivodeships()) {
                    is Result.Success -> Result2.success(r.value)
                    is Result.Failure -> Result2.failure(r.error)
                }
            }

            voivodeshipsState.value = result
        }
    }

    /**
     * Hides the banner even if the job has already run; in that case the stored shown flag stays
     * set.
     */
    fun cancelBannerJob() {
        bannerJob?.cancel()
        bannerShown.value = false
    }

    /**
     * Stays null until initDb; every DAO access below uses a safe call, so before that nothing is
     * read or stored.
     */
    var database: LastFiltersDatabase? = null

    fun initDb(context: Context) {
        database = LastFiltersDatabase.getDatabase(context)
        viewModelScope.launch {
            val older = withContext(Dispatchers.IO) { database?.dao?.getLatest() }
            // Entries whose filters are null would throw here through the non-null assertion.
            if (older != null) filtersList.value = older.map { it.filters!! }
        }
    }

    /**
     * Runs in the caller's context with no dispatcher switch. The price is truncated by toInt, so
     * 12999.9 is sent as "12999".
     */
    suspend fun onNegotiate(price: Float, eMail: Editable, hashId: String): Result2<String> {
        val message = ContactMessage()
        message.context = hashMapOf("suggestedPrice" to price.toInt().toString())
        message.senderEmail = eMail.toString()
        message.type = ContactMessage.MessageType.NEGOTIATE_THE_PRICE
        return when (val r = repository.postInteraction(message, hashId)) {
            is Result.Success -> Result2.success(r.value)
            is Result.Failure -> Result2.failure(r.error)
        }
    }

    fun updateLazyCount(value: Int?) {
        value?.let { lazyCount.post(it) }
    }

    /**
     * Starts a fresh filtered search with the current tempFilters and sortMode, discarding dropped
     * ids and queued pages from the previous list.
     */
    fun searchWithFilters() {
        offerIds.clear()
        val bundle = Bundle()
        bundle.putCharSequence(
            "Filters",
            tempFilters.value?.map {
                if (it != null) {
                    "${it.key} ${if (it.isMultipleKeys()) it.getParams().map { q -> q.second }.toString() else it.getStringParamValue()}"
                }
            }?.joinToString(", ")
        )

        lazyRequests.clear()

        viewModelScope.launch {
            val result: Result2<Offers> = withContext(Dispatchers.IO) {
                // drop stored entries equal to the current filters
                // and store the current filters only if they hold any value
                val currentFilters = FiltersModel.fromFilters(tempFilters.value)
                database?.dao?.getLatest()?.forEach {
                    if (it.filters == currentFilters) database?.dao?.insert(it)
                }
                if (currentFilters.hasDescription()) database?.dao
                    ?.insertOrReplace(LastFilterData(filters = currentFilters))

                // The first page uses the same filters, page size and sort that later lazy queries
                // copy in requestMoreOffers.
                when (val func = repository.getOffers(tempFilters.value, lazyLimit, sort = sortMode.value)) {
                    is Result.Success -> {
                        logDebug("AlviTiaViewModel offers success")
                        Result2.success(func.value)
                    }
                    is Result.Failure -> {
                        logDebug("AlviTiaViewModel offers fail: ${func.error}")
                        Result2<Offers>(func.error)
                    }
                }
            }

            result.value?.offerList?.forEach {
                it.isLoaded = true
            }

            // The whole Result2 is replaced here, unlike lazy pages, which only add to the held
            // list.
            offersState.value = result

            // Each entry returned by getOlder is passed to insert before the latest list is read
            // back, so filtersList reflects the DAO after those writes.
            val older = withContext(Dispatchers.IO) {
                database?.dao?.getOlder()?.forEach {
                    database?.dao?.insert(it)
                }
                database?.dao?.getLatest()
            }

            if (older != null) filtersList.value = older.map { it.filters!! }
        }
    }

    /**
     * The filter is removed on the server first; the in-memory list changes only after the call
     * returns.
     */
    fun deleteFilter(id: Long) {
        viewModelScope.launch {
            val r = withContext(Dispatchers.IO) { repository.removeFilter(id) }

            val f: Result2<String> = when (r) {
                is Result.Success -> {
                    Result2.success(r.value)
                }
                is Result.Failure -> Result2.failure(r.error)
            }

            if (f.isSuccess) {
                // When no entry has the id, find returns null and remove leaves the list
                // unchanged.
                filtersResult.value?.value?.remove(filtersResult.value?.value?.find { it.id == id })
            } else {
                // On failure the filter is kept and only its photosOnly flag is reset.
                filtersResult.value?.value?.find { id == it.id }?.photosOnly = false
            }

            // The list was changed in place, so the same value is assigned again to notify
            // observers.
            filtersResult.value = filtersResult.value

            deleteState.post(f.isSuccess)
        }
    }

    /**
     * With the default null brandId the repository is called without a brand.
     */
    fun getBrandsAndCars(brandId: Int? = null) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                when (val r = repository.getBrands(brandId)) {
                    is Result.Success -> Result2.success(r.value)
                    is Result.Failure -> Result2.failure(r.error)
                }
            }

            brandsState.value = result
        }
    }

    /**
     * On success the fetched list replaces filtersResult, so later deleteFilter and addFavFilter
     * edits work on this list.
     */
    fun getFavFilters() {
        viewModelScope.launch {
            val r = withContext(Dispatchers.IO) { repository.getFilters() }

            val result: Result2<ArrayList<FiltersModel>> = when (r) {
                is Result.Success -> {
                    r.value.forEach {
                        // moveSingleSelections runs on each favourite before it is published.
                        it.moveSingleSelections()
                    }
                    Result2.success(r.value)
                }
                is Result.Failure -> Result2.failure(r.error)
            }

            filtersResult.value = result
        }
    }

    fun addFavFilter(filter: FiltersModel, fromMain: Boolean = false) {
        viewModelScope.launch {
            val r = withContext(Dispatchers.IO) { repository.addFilter(filter) }

            val f: Result2<FiltersModel> = when (r) {
                is Result.Success -> {
                    logDebug("AlviTia filter added")
                    Result2.success(r.value)
                }
                is Result.Failure -> {
                    logDebug("AlviTia filter add failure ${r.error}")
                    Result2.failure(r.error)
                }
            }

            if (f.isSuccess) {
                f.value?.let {
                    // The server-assigned id is copied onto the caller's object, and that object,
                    // not the returned one, is added, so a later deleteFilter can find it by id.
                    filter.id = it.id
                    filtersResult.value?.value?.add(filter)
                    filtersResult.value = filtersResult.value
                }
            }

            // The outcome goes to addFavState when called from the main screen, and to
            // searchingState otherwise.
            if (fromMain) addFavState.post(f.isSuccess)
            else searchingState.post(f.isSuccess)
        }
    }
}
