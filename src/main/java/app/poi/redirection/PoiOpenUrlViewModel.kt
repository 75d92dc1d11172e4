/*
 * Turns a map POI event into a URL request and reports the outcome as one of three single-shot
 * events, while `loading` is true during the request. The event subscription is made at
 * construction, the downloader is built on the first request, and `onCleared` releases both. Auto
 * consignment dealer POIs get a redirect paired with the POI coordinates, and all other POIs get a
 * plain URL. A blank URL or a network failure ends in a finish event instead.
 */
package app.poi.redirection

import androidx.lifecycle.ViewModel
import app.events2.EventReceiver
import app.map.events.PoiOpenUrlEvent
import app.network.downloader.Downloader
import app.network.messages.poi.ObtainUrlPoiRequestMessage
import app.network.messages.poi.ObtainUrlPoiResponseMessage
import app.roadservice.model.PoiCategory
import app.util2.SingleEvent
import app.util2.StateLiveData
import app.util2.postUnit
import app.util2.postValue
import kotlinx.coroutines.Dispatchers
import pl.lorletix.libraries.network.model.Coordinates

class PoiOpenUrlViewModel : ViewModel(), Downloader.Listener<ObtainUrlPoiRequestMessage, ObtainUrlPoiResponseMessage> {

    val loading = StateLiveData(false)

    val redirectEvents = SingleEvent<Pair<String, Coordinates>>()
    val urlEvents = SingleEvent<String>()
    val finishEvents = SingleEvent<Unit>()

    /**
     * Built on first use, with this view model as the listener and the IO dispatcher for the work.
     */
    private val downloader: Downloader<ObtainUrlPoiRequestMessage, ObtainUrlPoiResponseMessage> by lazy {
        Downloader.Builder(this).withDispatcher(Dispatchers.IO).build()
    }

    /**
     * Each event turns loading on and sends one request; events that arrive close together each
     * send their own request.
     */
    private val eventBus = EventReceiver(this).subscribeSuspendTo(PoiOpenUrlEvent::class.java, false) { event ->
        loading.postValue(true)
        val request = event.poi.let {
            ObtainUrlPoiRequestMessage(it.poiId.toLong(), it.poiType, it.coordinates)
        }
        downloader.send(request)
    }

    override fun onCleared() = super.onCleared().also {
        eventBus.unsubscribeAll()
        downloader.uninitialize()
    }

    override fun onSuccess(
        request: ObtainUrlPoiRequestMessage,
        response: ObtainUrlPoiResponseMessage
    ) {
        // A blank URL is handled like a network failure: loading is cleared, a finish event is
        // posted and no URL is emitted.
        if (response.url.isBlank()) {
            onNetworkFail(request)
            return
        }
        loading.postValue(false)
        if (request.poiType == PoiCategory.AUTO_CONSIGNMENT_DEALER) {
            // With `EMPTY_URL` status the redirect carries an empty string instead of the returned
            // URL, still paired with the coordinates.
            if (response.status == ObtainUrlPoiResponseMessage.PoiStatus.EMPTY_URL)
                redirectEvents.postValue("" to request.coordinates)
            else
                redirectEvents.postValue(response.url to request.coordinates)
        } else {
            urlEvents.postValue(response.url)
        }
    }

    override fun onNetworkFail(request: ObtainUrlPoiRequestMessage) {
        loading.postValue(false)
        finishEvents.postUnit()
    }
}
