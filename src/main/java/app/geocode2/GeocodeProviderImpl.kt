/*
 * Bridges searches to the app event bus. Each search is posted as a GeocodeCommunication event,
 * and returning GeocodeResponse and GeocodeDescriptionList events are passed to the listener.
 * Results arrive only after initialize subscribes, and stop once uninitialize calls
 * unsubscribeAll.
 */
package app.geocode2

import app.events2.EventBus
import app.events2.EventReceiver
import app.log2.AppLogger

class GeocodeProviderImpl(private val listener: GeocodeProvider.GeocodeProviderListener) :
    GeocodeProvider {

    private val eventBus by lazy { EventReceiver(this) }

    override fun initialize() {
        eventBus.subscribeSuspendTo(GeocodeResponse::class.java, false)
        { handleResponse(it) }
            .subscribeSuspendTo(GeocodeDescriptionList::class.java, false)
            { handleGeocodes(it) }
    }

    override fun uninitialize() {
        eventBus.unsubscribeAll()
    }

    override fun searchLocal(input: String) {
        // Input is trimmed, so "  x " and "x" post the same search.
        EventBus.postEvent(GeocodeCommunication.createLocalSearch(input.trim()))
    }

    override fun searchRequest(text: String) {
        EventBus.postEvent(GeocodeCommunication.createRequestSearch(text.trim()))
    }

    private fun handleGeocodes(event: GeocodeDescriptionList) {
        listener.onLocalResult(event.descriptions)
    }

    private fun handleResponse(event: GeocodeResponse) {
        AppLogger.logDebug("DashboardControl - onGeocodeResponse: ${event.descriptions.size}")
        // On failure, only onNetworkError is called, and the descriptions are logged by count but
        // not delivered.
        if (event.networkFail) {
            listener.onNetworkError()
        } else {
            listener.onRemoteResult(event.descriptions)
        }
    }

}
