/*
 * Keeps a local table of favourite offers in step with a remote favourites API. Adding or removing
 * an offer first writes a local row, then sendNotSyncedFavOffers pushes every row returned by
 * getUnsynced to the server. If every push resolves, getOffersForLoggedUser fetches the server
 * list, publishes it through offersResult and reconciles the local table with it. onCreate or
 * onCreateSusp must run first, because they set the lateinit database that every other method
 * reads. Network and database work runs on Dispatchers.IO.
 */
package app.favourites

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.crashlog.feature.ConsoleFileTagLogger
import app.favourite.dao.FavouriteOfferData
import app.log2.AppLogger as log
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import offer.model.FiltersModel
import offer.model.MotoCommunication
import offer.model.Offer
import offer.model.Result2
import pl.lorletix.features.jalmevio.place.FavouriteDatabase

class FavouritesOffersViewModel : ViewModel() {

    /**
     * Set only by onCreate or onCreateSusp; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var favouritesDb: FavouriteDatabase

    /**
     * Makes repeated onCreate calls a no-op, so the database is looked up and loaded only once.
     */
    private var initialized = false
    private val logger = ConsoleFileTagLogger("MyPlaceViewModel", "app-log.txt")
    private val offersRepository = MotoCommunication()

    /**
     * Lazy, so the DAO query is built only after favouritesDb has been assigned.
     */
    private val favouritesLiveData by lazy { favouritesDb.getPlaceDao().observeObserved() }
    private var favourites: List<FiltersModel> = mutableListOf()

    val offersResult = MutableLiveData<Result2<List<Offer>>>()

    /**
     * The flag is set as soon as the coroutine is launched, so loadFromDb may still be running
     * when this returns.
     */
    fun onCreate(context: Context) {
        if(!initialized) {
            favouritesDb = FavouriteDatabase.getDatabase(context.applicationContext)
            viewModelScope.launch {
                loadFromDb()
            }
            initialized = true
        }
    }

    /**
     * Unlike onCreate, this returns only after loadFromDb has finished.
     */
    suspend fun onCreateSusp(context: Context) {
        if(!initialized) {
            favouritesDb = FavouriteDatabase.getDatabase(context.applicationContext)
            loadFromDb()
            initialized = true
        }
    }

    private suspend fun loadFromDb() {
        withContext(Dispatchers.IO) {
            favourites = favouritesDb.getFavouriteDao().getAllFilters().map { it.filtersModel }.toMutableList()
        }
    }

    suspend fun removeOfferFromFavourite(hashedId: String) {
        log.logDebug("Favourites - removing : $hashedId")
        withContext(Dispatchers.IO) {
            // The row is replaced rather than deleted, with both boolean flags false, so the sync
            // loop below can send the removal to the server before the row goes away.
            favouritesDb.getPlaceDao().replace(FavouriteOfferData(hashedId, false, false))
            sendNotSyncedFavOffers()
        }
    }

    suspend fun removeOffer(offer: Offer) {
        removeOfferFromFavourite(offer.offerDetails.hashedId)
    }

    /**
     * Observed rows are sent with addFavourite: on success or a 400 response they are marked
     * synced, and on a 404 they are deleted locally. Other rows are sent with deleteFavourite and
     * deleted locally on success or a 404. Any other failure leaves the row unsynced for a later
     * call and makes the result false.
     */
    suspend fun sendNotSyncedFavOffers(): Boolean = withContext(Dispatchers.IO) {
        val favDao = favouritesDb.getPlaceDao()
        val unsyncedFavOffers = favDao.getUnsynced()
        var isSuccess = true

        unsyncedFavOffers.forEach { offer ->
            if(offer.observed) {
                val offerFavRes: Result2<String> = when (val apiResult = offersRepository.addFavourite(offer.hashedId)) {
                    is Result.Success -> Result2.success(apiResult.value)
                    is Result.Failure -> Result2.failure(apiResult.error)
                }

                if(offerFavRes.isSuccess) {
                    offer.synced = true
                    favDao.replace(offer)
                } else {
                    // A failure that is not a FuelError, or that has no response, compares null
                    // against 404 and 400 and so ends in the final else.
                    if((offerFavRes.failure as? FuelError)?.response?.statusCode == 404) {
                        favDao.delete(offer)
                    } else if((offerFavRes.failure as? FuelError)?.response?.statusCode == 400) {
                        offer.synced = true
                        favDao.replace(offer)
                    } else isSuccess = false
                }
                logger.write("inserting fav offer - ${offer.hashedId} isSuccess: ${offerFavRes.isSuccess} fail: ${offerFavRes.failure}")
            } else {
                val offerDelRes: Result2<String> = when (val apiResult = offersRepository.deleteFavourite(offer.hashedId)) {
                    is Result.Success -> Result2.success(apiResult.value)
                    is Result.Failure -> Result2.failure(apiResult.error)
                }

                if(offerDelRes.isSuccess) {
                    favDao.delete(offer)
                } else {
                    if((offerDelRes.failure as? FuelError)?.response?.statusCode == 404) {
                        favDao.delete(offer)
                    } else isSuccess = false
                }
                logger.write("deleting fav offer - ${offer.hashedId} isSuccess: ${offerDelRes.isSuccess} fail: ${offerDelRes.failure}")
            }
        }
        // A single unresolved row skips the reload, so the table is not reconciled against a
        // server list that lacks that pending change.
        if(isSuccess) reloadOffers()
        isSuccess
    }

    /**
     * Follows the same order as removal: write the local row, then push all unsynced rows.
     */
    suspend fun addOfferToFavourite(hashedId: String) {
         withContext(Dispatchers.IO) {
            log.logDebug("Favourites - inserting : $hashedId")
             favouritesDb.getPlaceDao().insertAll(FavouriteOfferData(hashedId))
            sendNotSyncedFavOffers()
        }
    }

    suspend fun addOffer(offer: Offer) {
        addOfferToFavourite(offer.offerDetails.hashedId)
    }

    /**
     * Fire-and-forget: callers get no signal of when the unobserved rows are gone.
     */
    fun deleteAllNotFavourite() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                favouritesDb.getPlaceDao().deleteUnobserved()
            }
        }
    }

    fun reloadOffers() {
        getOffersForLoggedUser()
    }

    // The JVM names keep clear of the properties' own getters.
    @JvmName("favouritesLiveDataOf")
    fun getFavouritesLiveData() = favouritesLiveData
    @JvmName("offersResultOf")
    fun getOffersResult() = offersResult

    fun getOffersForLoggedUser() {
        viewModelScope.launch {
            val apiResult = withContext(Dispatchers.IO) {
                offersRepository.getFavourites()
            }
            val result: Result2<List<Offer>> = when (apiResult) {
                is Result.Success -> Result2.success(apiResult.value)
                is Result.Failure -> Result2.failure(apiResult.error)
            }

            // Every fetched offer is flagged loaded and observed before it is published, since the
            // server list holds only favourites.
            result.value?.forEach {
                it.isLoaded = true
                it.offerDetails.isObserved = true
            }

            // Published on the viewModelScope coroutine before reconciliation, so observers see
            // the list while the table is still being updated.
            offersResult.value = result

            withContext(Dispatchers.IO) {
                // On failure the local table is left unchanged.
                if(result.isSuccess) {
                    favouritesDb.getPlaceDao().run {
                        val favsFromDb = getAll()

                        // Remove old favouriteOffers from db (that are no longer returned by API)
                        val returnedFavs = favsFromDb.asSequence()
                            .filter { inDb -> result.value!!.any { it.offerDetails.hashedId == inDb.hashedId } }
                            .toCollection(ArrayList())
                        // Synced rows whose hashedId the API no longer returns are deleted. For example,
                        // with the database holding {A, B} and the API returning {B, C}, A is
                        // deleted here and C is inserted below.
                        val toDeleteList = favsFromDb.toMutableList().also { it.removeAll(returnedFavs) }
                            .filter { it.synced }.map { it.hashedId }

                        // Unsynced rows survive even when the API omits them, so pending local
                        // adds and removals are not lost before they are pushed.
                        deleteByIds(*toDeleteList.toTypedArray())

                        // Insert new favoriteOffers
                        val insertedFavs = result.value!!.asSequence()
                            .filter { fromApi -> favsFromDb.any { it.hashedId == fromApi.offerDetails.hashedId } }
                            .toCollection(ArrayList())

                        // Offers already present keep their existing row and flags. Only ids
                        // absent from the table get a new row; in the example above, only C.
                        val toInsertList = result.value!!.toMutableList().also { it.removeAll(insertedFavs) }
                            .map { FavouriteOfferData(it.offerDetails.hashedId, true) }

                        insertAll(*toInsertList.toTypedArray())
                    }
                }
            }
        }
    }

    /**
     * The answer comes from favouritesLiveData.value, not from the list that loadFromDb refreshes,
     * so it is false whenever that LiveData holds no value yet.
     */
    suspend fun isOfferFavourite(hashedId: String): Boolean {
        loadFromDb()
        return favouritesLiveData.value?.find { hashedId == it.hashedId } != null
    }

    /**
     * Same lookup as above, keyed by the offer's hashedId.
     */
    suspend fun isOfferFavourite(offer: Offer): Boolean {
        loadFromDb()
        return favouritesLiveData.value?.find { offer.offerDetails.hashedId == it.hashedId } != null
    }
}
