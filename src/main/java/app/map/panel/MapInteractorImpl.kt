/*
 * Forwards navigation events from the event bus to one listener and turns a coordinate into a
 * shareable link. requestGeocode sends a ShareLocationRequestMessage through the Downloader, and
 * the Downloader reports back through this class's three Downloader.Listener callbacks. Success
 * passes the response URL to onLinkReceived. A custom error or a network failure passes the
 * request's own coordinates to onFallbackLocation instead. initialize subscribes to GeocodeResult,
 * OverlayEvent and DrawingState and relays one field of each to the listener; uninitialize drops
 * those subscriptions and shuts the Downloader down.
 */
package app.map.panel

import app.events.navigation.OverlayEvent
import app.events2.EventReceiver
import app.message.ShareLocationRequestMessage
import app.message.ShareLocationResponseMessage
import app.navi.state.DrawingState
import app.navigation.progress.GeocodeResult
import app.net.message.ProtobufMessage
import app.network.downloader.Downloader
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.pelnodex.mobi.android.common.navi.service.adapters.GeocodeLocation

/**
 * An implementation of [MapInteractor] to support
 * [NavigationView2] events and state
 * */
class MapInteractorImpl(val listener: MapInteractor.MapInteractorListener): MapInteractor, Downloader.Listener<ShareLocationRequestMessage, ShareLocationResponseMessage> {

    /**
     * The receiver is built on first access through events, so uninitialize builds one even if
     * initialize never ran.
     */
    private val lazyEvents = lazy {
        EventReceiver(this)
    }

    private val events: EventReceiver
        get() = lazyEvents.value

    override fun requestGeocode(coordinates: ILocation) {
        requestManager.send(ShareLocationRequestMessage(Coordinates(coordinates.latitude, coordinates.longitude)))
    }

    /**
     * Sends asynchronous location link requests
     * */
    private val requestManager: Downloader<ShareLocationRequestMessage, ShareLocationResponseMessage> =
        Downloader.Builder<ShareLocationRequestMessage, ShareLocationResponseMessage>(this)
            .withResponseClasses(ShareLocationResponseMessage::class.java).build()


    override fun initialize() {
        // The subscriptions are chained on the same receiver; each lambda passes only the fields
        // the listener method takes.
        events.subscribeSuspendTo(GeocodeResult::class.java, false) {
            listener.onNaviStatusChanged(it.naviStatus, it.isError, it.geocodes)
        }.subscribeSuspendTo(OverlayEvent::class.java, true) {
            listener.onAction(it.action)
        }.subscribeSuspendTo(DrawingState::class.java, false) {
            listener.onDrawingChanged(it.drawing)
        }
    }

    override fun uninitialize() {
        events.unsubscribeAll()
        requestManager.uninitialize()
    }

    /**
     * Both failure paths call onFallbackLocation with the coordinates carried by the request, so
     * the listener still gets a location when no URL comes back; the possibly null response is
     * ignored.
     */
    override fun onCustomError(request: ShareLocationRequestMessage, response: ProtobufMessage?) {
        listener.onFallbackLocation(GeocodeLocation(request.coordinates))
    }

    override fun onNetworkFail(request: ShareLocationRequestMessage) {
        listener.onFallbackLocation(GeocodeLocation(request.coordinates))
    }

    override fun onSuccess(request: ShareLocationRequestMessage, response: ShareLocationResponseMessage) {
        listener.onLinkReceived(response.url)
    }

}
