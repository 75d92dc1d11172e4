/*
 * Wraps a Downloader that sends POI info requests with the main dispatcher and forwards each
 * outcome to the listener given at construction. Success goes to onRoutePoisResponse, while
 * network failures and custom errors both end in onPoiRequest. The Downloader is created lazily on
 * the first send or uninitialize, with delays of 5, 15 and 30 passed to its builder.
 */
package app.route.poi2

import app.net.message.ProtobufMessage
import app.net.message.ProtobufRequest
import app.network.downloader.Downloader
import app.network.messages.poi.ObtainListPoiInfoRequestMessage
import app.network.messages.poi.ObtainListPoiInfoResponseMessage
import kotlinx.coroutines.Dispatchers

class RoutePoiRequestHandler(val callback: RoutePoiCallbacks.RoutePoiRequestPresenter.RoutePoiResponseListener) : RoutePoiCallbacks.RoutePoiRequestPresenter, Downloader.Listener<ObtainListPoiInfoRequestMessage, ObtainListPoiInfoResponseMessage> {

    private val interactor: Downloader<ObtainListPoiInfoRequestMessage, ObtainListPoiInfoResponseMessage> by lazy {
        Downloader.Builder(this)
                .withTag("RoutePoiInteractor")
                .withDispatcher(Dispatchers.Main)
                .withDelays(5, 15, 30)
                .build()
    }

    override fun initialize() {
    }

    override fun requestRoutePois(request: ProtobufRequest) {
        // Every request goes through the same Downloader instance.
        interactor.send(request)
    }


    // A custom error is handled the same way as a network failure
    override fun onCustomError(request: ObtainListPoiInfoRequestMessage, response: ProtobufMessage?) {
        this.onNetworkFail(request)
    }

    override fun onNetworkFail(request: ObtainListPoiInfoRequestMessage) {
        // Only the request is passed on; the listener receives no error details.
        this.callback.onPoiRequest(request)
    }

    override fun onSuccess(request: ObtainListPoiInfoRequestMessage, response: ObtainListPoiInfoResponseMessage) {
        // The response is forwarded unchanged.
        this.callback.onRoutePoisResponse(response)
    }

    override fun uninitialize() {
        // Called from the presenter's uninitialize; creates the Downloader first if nothing was
        // ever sent.
        this.interactor.uninitialize()
    }
}
