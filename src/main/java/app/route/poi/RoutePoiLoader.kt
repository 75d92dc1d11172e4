/*
 * Loads the points of interest along a route by route id through a Downloader and publishes them
 * as a PoisOnRouteEvent. A successful response replaces all three lists and posts the event with
 * the stored start name, destination name and distance. Clearing empties the lists, cancels
 * pending requests and posts the empty state. Errors are only logged to CrashReporter, which
 * leaves the earlier lists and names in place.
 */
package app.route.poi

import android.os.Handler
import app.map.events.PoisOnRouteEvent
import app.events2.EventBus
import app.device.Initializable
import app.log2.CrashReporter
import app.net.message.ProtobufMessage
import app.network.downloader.Downloader
import app.route.model.PoiCategory
import app.network.response.NaviAreaPoisOnRoute as AreaPoiOnRoute
import app.network.response.PoisOnRouteResponse
import app.network.response.RouteIdRequest
import app.network.response.NaviRalleVikOnRoute as RalleVikOnRoute
import pl.lorletix.libraries.network.model.navi.PoiOnRoute
import java.io.IOException

class RoutePoiLoader : Initializable, Downloader.Listener<RouteIdRequest, PoisOnRouteResponse> {
    private val handler: Handler = Handler()
    /**
     * Seven retry delays are configured for failed sends.
     */
    private val downloader: Downloader<RouteIdRequest, PoisOnRouteResponse> =
        Downloader.Builder<RouteIdRequest, PoisOnRouteResponse>(this)
            .withDelays(10, 20, 30, 60, 90, 180, 180)
            .withTag("RoutePoisDownl")
            .build()
    private val pois: MutableList<PoiOnRoute> = ArrayList<PoiOnRoute>()
    private val trafficPois: MutableList<RalleVikOnRoute> =
        ArrayList<RalleVikOnRoute>()
    private val areaPois: MutableList<AreaPoiOnRoute> =
        ArrayList<AreaPoiOnRoute>()
    private var destinationName = ""
    private var routeDistance = 0f
    private var startName: String? = ""

    private fun buildState(): PoisOnRouteEvent {
        return PoisOnRouteEvent(
            this.pois,
            this.trafficPois,
            this.areaPois,
            this.startName,
            this.destinationName,
            this.routeDistance
        )
    }

    private fun requestPois(routeId: Long) {
        this.downloader.send(RouteIdRequest(routeId))
    }

    override fun onCustomError(request: RouteIdRequest, response: ProtobufMessage?) {
        CrashReporter.logException(IOException("Server custom error for routePois"))
    }

    override fun onNetworkFail(request: RouteIdRequest) {
        CrashReporter.logException(IOException("not resolved routePois after many, many tries"))
    }

    /**
     * The request is sent before the names and distance are stored. A null destination becomes an
     * empty string and a null distance becomes 0, while startName keeps null.
     */
    fun requestRoute(routeId: Long, startName: String?, destinationName: String?, distance: Float?) {
        requestPois(routeId)
        this.destinationName = if (destinationName == null) "" else destinationName
        this.routeDistance = if (distance == null) 0.0f else distance
        this.startName = startName
    }

    /**
     * Resends for a route without touching the stored names or distance, so the next event reuses
     * those from the last requestRoute.
     */
    fun loadPois(routeId: Long) {
        requestPois(routeId)
    }

    fun clearPois() {
        this.pois.clear()
        this.trafficPois.clear()
        this.areaPois.clear()
        this.downloader.cancelAll()
        EventBus.postEvent(this.buildState(), true)
    }

    override fun onSuccess(request: RouteIdRequest, response: PoisOnRouteResponse) {
        this.pois.clear()
        // POIs of category UNKNOWN are dropped, while traffic and area POIs are copied unfiltered.
        this.pois.addAll(response.poisOnRoute.filter { it.poiType != PoiCategory.UNKNOWN })
        this.trafficPois.clear()
        this.trafficPois.addAll(response.trafficPois)
        this.areaPois.clear()
        this.areaPois.addAll(response.areaPois)
        EventBus.postEvent(this.buildState(), true)
    }

    /**
     * Stops the downloader and removes every pending callback and message on the handler.
     */
    override fun uninitialize() {
        this.downloader.uninitialize()
        this.handler.removeCallbacksAndMessages(null)
    }

    override fun initialize() {
    }
}
