/*
 * Supplies the card data for the main card screen, preferring a cached response over the network.
 * cardLiveData holds null while loading and the response once it is known. Each fetch resets it to
 * null, then fills it from the cache or from a request that carries the last known location.
 * Request errors fall back to the cache. The request client is uninitialised when the ViewModel is
 * cleared.
 */
package app.dashboard.resign

import androidx.lifecycle.ViewModel
import app.events2.LastLocationStore
import app.net.message.ProtobufMessage
import app.proto.cache.ProtoCache
import app.network.downloader.Downloader
import app.network.dashboard.AlnozaViewRequest
import app.network.dashboard.AlnozaViewResponse
import app.util2.StateLiveData
import app.util4.toCoordinates
import kotlinx.coroutines.Dispatchers

class AlnozaCardViewModel : ViewModel(), Downloader.Listener<AlnozaViewRequest, AlnozaViewResponse> {

    private val requestClient = Downloader.Builder<AlnozaViewRequest, AlnozaViewResponse>(this)
            .withDispatcher(Dispatchers.Main)
            .build()

    val cardLiveData: StateLiveData<AlnozaViewResponse?> = StateLiveData(null)

    fun fetchCard(forceRefresh: Boolean = false) {
        // Resetting to null first makes observers show the progress view for the duration of the
        // fetch.
        cardLiveData.setValue(null)
        val cachedCard = loadCachedCard()
        // The cache is skipped when it is empty or when forceRefresh is true, for example after
        // the card was added or changed.
        if (cachedCard != null && !forceRefresh) {
            storeCard(cachedCard)
        } else {
            val lastLocation = LastLocationStore.bestLocation
            // If no location is known, the request is sent with null coordinates.
            requestClient.send(AlnozaViewRequest(lastLocation?.toCoordinates()))
        }
    }

    private fun loadCachedCard(): AlnozaViewResponse? {
        return ProtoCache.readCached<AlnozaViewResponse>(AlnozaViewResponse::class.java, ProtoCache.defaultTtl)
    }

    private fun storeCard(card: AlnozaViewResponse) {
        cardLiveData.setValue(card)
    }

    override fun onCleared() {
        super.onCleared()
        requestClient.uninitialize()
    }

    override fun onCustomError(request: AlnozaViewRequest, response: ProtobufMessage?) {
        // With no cached copy, the value stays null, so the screen keeps showing progress.
        loadCachedCard()?.let(::storeCard)
    }

    override fun onNetworkFail(request: AlnozaViewRequest) {
        onCustomError(request, null)
    }

    override fun onSuccess(request: AlnozaViewRequest, response: AlnozaViewResponse) {
        storeCard(response)
    }
}
