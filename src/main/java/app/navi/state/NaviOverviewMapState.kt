/*
 * Draws the route overview on the map: candidate routes, a time popup per route, the destination
 * and waypoints, and traffic markers for events on the route. Bus subscriptions made on activation
 * feed the handlers, and each handler posts its map work to the handler so the drawing runs in the
 * order the work was queued. Route bounds and markers are cached by geocode list. The last traffic
 * marker list is kept in pendingPois, so it can be drawn again after routes are redrawn or after
 * init. Deactivation cancels queued work and strips all providers and elements.
 */
package app.navi.state

import android.os.Handler
import app.geo.util.CloudLayout
import app.geo.util.RouteMapper
import app.layers.model.AdvertPoi
import app.log2.AppLogger
import app.map.events.PoisOnRouteEvent
import app.map.events.ServiceFilterEvent
import app.map.geometry.coordinatesToLocation
import app.map.navi.elements.NaviElementsController
import app.navi.map.poi.MapElementController
import app.navi.traffic.extra.model.BaseElementModel
import app.navi.traffic.extra.model.NaviElementModel
import app.navi.traffic.extra.model.RatedRouteModel
import app.navi.traffic.extra.model.TimedTrafficEvent
import app.navi.traffic.extra.model.TrafficEventBase
import app.navi.traffic.extra.model.TrafficEventPoint
import app.navi.traffic.extra.model.TrafficMarker
import app.navigation.point.ResultListener
import app.navigation.route.Route
import app.network.response.NaviRalleVikOnRoute as RalleVikOnRoute
import app.poi.HighwayPoi
import app.events2.EventBus
import app.events2.EventReceiver
import app.events2.InitFlag
import app.events2.Poi
import app.route.model.PoiCategory
import app.routing.GeocodeResults
import app.routing.RoutesAndGeocodesEvent
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import pl.lorletix.libraries.events.adapters.IGeocode
import pl.lorletix.libraries.events.model.SimpleLocation
import pl.lorletix.libraries.network.model.navi.PoiOnRoute
import rallevik.type.TrafficInformType

class NaviOverviewMapState(
    naviElementsController: NaviElementsController,
    elementController: MapElementController
) : NaviState(naviElementsController, elementController) {

    /**
     * Set only through setOverviewVisible, which also posts the matching DrawingState.
     */
    private var overviewActive = false
    /**
     * Geocodes used as the cache key, with the bounds and route markers built for them. It is
     * never cleared, including on deactivation.
     */
    private var cachedRoutes: Triple<List<IGeocode>, LatLngBounds, List<BaseElementModel>>? = null
    /**
     * Lazy, so the receiver is built on the first activation.
     */
    private val stateHelper by lazy { EventReceiver(this) }
    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * built this state.
     */
    val handler = Handler()
    /**
     * Holds the same list object that applyPoisToMap filled last, so later refreshes draw those
     * markers again.
     */
    private var pendingPois = ArrayList<TrafficEventBase>()
    private val routeSorter = CloudLayout()

    /**
     * Time popup style for the first route anchor. All four anchors are keyed, so the `!!` lookups
     * below only fail for some other anchor value.
     */
    private val primaryPopupTypes = mapOf(
        CloudLayout.Anchor.TOP_RIGHT to NaviElementModel.ElementType.TIME_POPUP_TOP_RIGHT,
        CloudLayout.Anchor.TOP_LEFT to NaviElementModel.ElementType.TIME_POPUP_TOP_LEFT,
        CloudLayout.Anchor.BOTTOM_LEFT to NaviElementModel.ElementType.TIME_POPUP_BOTTOM_LEFT,
        CloudLayout.Anchor.BOTTOM_RIGHT to NaviElementModel.ElementType.TIME_POPUP_BOTTOM_RIGHT
    )

    private val alternativePopupTypes = mapOf(
        CloudLayout.Anchor.TOP_RIGHT to NaviElementModel.ElementType.TIME_POPUP_ALTERNATIVE_TOP_RIGHT,
        CloudLayout.Anchor.TOP_LEFT to NaviElementModel.ElementType.TIME_POPUP_ALTERNATIVE_TOP_LEFT,
        CloudLayout.Anchor.BOTTOM_LEFT to NaviElementModel.ElementType.TIME_POPUP_ALTERNATIVE_BOTTOM_LEFT,
        CloudLayout.Anchor.BOTTOM_RIGHT to NaviElementModel.ElementType.TIME_POPUP_ALTERNATIVE_BOTTOM_RIGHT
    )

    /**
     * Runs when a filter event arrives. It draws only if a PoisOnRouteEvent is already retained,
     * so either event arriving second triggers drawing.
     */
    private fun showPoisFromRouteEvent(event: ServiceFilterEvent) {
        EventBus.getRetainedOfType<PoisOnRouteEvent>()?.let { routeEvent ->
            showPois(routeEvent.trafficPois)
        }
    }

    /**
     * The mirror case: traffic POIs wait until a ServiceFilterEvent has been retained.
     */
    private fun showPoisFromNaviEvent(event: PoisOnRouteEvent) {
        EventBus.getRetainedOfType<ServiceFilterEvent>()?.let { _ ->
            showPois(event.trafficPois)
        }
    }

    private fun onRoutesRequested(event: RoutesAndGeocodesEvent) {
        handler.post {
            applyRoutesToMap(event)
        }
    }

    private fun applyRoutesToMap(event: RoutesAndGeocodesEvent) {
        // If either list is empty, nothing is drawn and the cache is left alone.
        if (event.geocodes.isEmpty() || event.routes.isEmpty()) return
        // Cache hit depends only on geocode list equality. Bounds and markers are reused even if
        // the route list differs.
        val cached = cachedRoutes?.takeIf { it.first == event.geocodes }
        val bounds: LatLngBounds
        val markers: List<BaseElementModel>
        if (cached != null) {
            bounds = cached.second
            markers = cached.third
        } else {
            bounds = RouteBounds.fromRoutes(event.routes)
            val newMarkers = ArrayList<BaseElementModel>()
            event.routes.forEach { route ->
                newMarkers.addAll(buildRouteMarkers(route, true))
            }
            markers = newMarkers
            cachedRoutes = Triple(event.geocodes, bounds, markers)
        }
        resetElements()
        naviElementsController.mapRoute?.drawRoutes(event.routes)
        // Takes the last geocode as the destination. Its location must be non-null, or `!!`
        // throws.
        val destinationGeocode = event.geocodes.last()
        showRouteAlternatives(event.routes, NaviElementModel(destinationGeocode.location!!, NaviElementModel.ElementType.DESTINATION))
        naviElementsController.showOverlays(markers)
        naviElementsController.cameraManager.showBounds(bounds)
        // Drawing routes resets the overview flag. GeocodeResults sets it back to true.
        setOverviewVisible(false)

        // Traffic markers are cleared by resetElements and the provider swap, so they are redrawn
        // here.
        if (pendingPois.isNotEmpty()) {
            refreshPoiLayers(pendingPois)
        }
    }

    private fun showPois(pois: List<RalleVikOnRoute>) {
        handler.post {
            applyPoisToMap(pois)
        }
    }

    private fun applyPoisToMap(pois: List<RalleVikOnRoute>) {
        // Only POIs marked for the overview are shown. The rest are dropped before conversion, and
        // POIs with no location are skipped.
        val overviewPois = pois.filter { it.onOverview }
        val markers = ArrayList<TrafficEventBase>()
        // Assigned before filling, so pendingPois sees every marker added below. An empty input
        // leaves it empty.
        pendingPois = markers
        if (overviewPois.isNotEmpty()) {
            overviewPois.forEach {
                it.location?.let { coord ->
                    val loc = coord.coordinatesToLocation()
                    // Integer division: a delay of 150 gives 2 and gets a timed marker with its
                    // title. Anything under 60 gives 0 and a plain point marker.
                    val delaySeconds = it.delay / 60
                    if (delaySeconds > 0) {
                        markers.add(TimedTrafficEvent(loc, it.title.toString(), TrafficInformType.fromPoiType(it.type), delaySeconds, true))
                    } else {
                        markers.add(TrafficEventPoint(loc, TrafficInformType.fromPoiType(it.type), true))
                    }
                }
            }
            refreshPoiLayers(markers)
        } else {
            // With no overview POIs, the route and traffic providers are removed and all elements
            // cleared.
            elementController.removeProvider(PoiOnRoute::class.java)
            elementController.removeProvider(TrafficEventBase::class.java)
            elementController.clearElements()
        }
    }

    private fun showFilteredPois(pois: List<PoiOnRoute>, event: ServiceFilterEvent) {
        handler.post {
            applyFilteredPois(pois, event)
        }
    }

    private fun applyFilteredPois(pois: List<PoiOnRoute>, event: ServiceFilterEvent) {
        // Keeps overview POIs. Restaurants pass only when event.restaurants is set, and petrol
        // stations only when event.petrols is set. Other categories always pass.
        val filtered = pois
            .filter { it.onOverview }
            .filter { it.poiType != PoiCategory.RESTAURANT || event.restaurants }
            .filter { it.poiType != PoiCategory.PETROL_STATION || event.petrols }
        if (filtered.isNotEmpty()) {
            elementController.removeItems(filtered)
        } else {
            elementController.removeProvider(PoiOnRoute::class.java)
            elementController.clearElements()
        }
    }

    private fun setOverviewVisible(value: Boolean) {
        overviewActive = value
        // Posts DrawingState on every call, even when the value does not change.
        EventBus.postEvent(DrawingState(value))
    }

    /**
     * Drops every POI-type provider and clears elements, then refreshes. After that it removes the
     * TrafficEventBase provider and hands the markers to removeItems.
     */
    private fun refreshPoiLayers(markers: List<TrafficEventBase>) {
        elementController.removeProvider(Poi::class.java)
        elementController.removeProvider(HighwayPoi::class.java)
        elementController.removeProvider(RatedRouteModel::class.java)
        elementController.removeProvider(PoiOnRoute::class.java)
        elementController.removeProvider(AdvertPoi::class.java)
        elementController.removeProvider(TrafficMarker::class.java)
        elementController.clearElements()
        elementController.refresh()
        elementController.removeProvider(TrafficEventBase::class.java)
        elementController.removeItems(markers)
    }

    private fun showRouteAlternatives(routes: List<Route>, destinationMarker: NaviElementModel) {
        val additional = ArrayList<NaviElementModel>()
        if (routes.isNotEmpty()) {
            // Anchors come back in route order. The warnings they produce go to the debug log
            // through RouteLoggerCallback.
            val anchors = RouteMapper.findAlternativeAnchors(routes, RouteLoggerCallback())
            // Sets each anchor's suggestedPosition and anchorDefault, which are read below.
            routeSorter.placeClouds(anchors)
            anchors.forEachIndexed { idx, anchor ->
                val totalSeconds = anchor.distance.toInt() / 60
                val hours = totalSeconds / 60
                val minutes = totalSeconds - hours * 60
                // Time label such as "1h 5min", hours only when non-zero
                val label = buildString {
                    if (hours != 0) {
                        append("$hours").append("h").append(" ")
                    }
                    append("$minutes")
                    append("min")
                }
                val marker = NaviElementModel(
                    SimpleLocation(anchor.suggestedPosition.latitude, anchor.suggestedPosition.longitude),
                    if (idx == 0) primaryPopupTypes[anchor.anchorDefault]!! else alternativePopupTypes[anchor.anchorDefault]!!,
                    anchor.routeId,
                    label
                )
                additional.add(marker)
            }
        }
        // Waypoints and the destination marker go after the popups, and all are passed to
        // removeItems in one call.
        additional.addAll(buildWaypoints(routes, destinationMarker))
        elementController.removeItems(additional)
    }

    private fun scheduleRouteRefresh(event: InitFlag) {
        // Waits 1000 ms before checking. The wait is cancelled if the state is deactivated first.
        handler.postDelayed({
            refreshIfRouteAvailable(event)
        }, 1000)
    }

    private fun refreshIfRouteAvailable(event: InitFlag) {
        // Only an initialized flag redraws the pending traffic markers. Otherwise it does nothing.
        if (event.isInitialized) {
            if (pendingPois.isNotEmpty()) {
                refreshPoiLayers(pendingPois)
            }
        }
    }

    override fun onStateActivated() {
        // With skipRetained false, retained events replay at once, so routes, POIs and filters
        // already on the bus are drawn on activation.
        stateHelper.subscribeSuspendTo(RoutesAndGeocodesEvent::class.java, skipRetained = false) {
            onRoutesRequested(it)
        }.subscribeSuspendTo(PoisOnRouteEvent::class.java, skipRetained = false) {
            showPoisFromNaviEvent(it)
        }.subscribeSuspendTo(ServiceFilterEvent::class.java, skipRetained = false) {
            showPoisFromRouteEvent(it)
        }.subscribeSuspendTo(InitFlag::class.java, skipRetained = false) {
            scheduleRouteRefresh(it)
        }.subscribeSuspendTo(GeocodeResults::class.java, skipRetained = false) {
            // Any GeocodeResults marks the overview as active, whatever the event contains.
            setOverviewVisible(true)
        }
    }

    override fun onStateDeactivated() {
        setOverviewVisible(false)
        // Clears the list shared with the last POI pass, so a later route draw does not redraw old
        // traffic.
        pendingPois.clear()
        stateHelper.unsubscribeAll()
        // Drops all queued and delayed posts, so no map work runs after deactivation.
        handler.removeCallbacksAndMessages(null)
        naviElementsController.mapRoute?.clearRoutes()
        resetElements()
        elementController.pause()
        elementController.refresh()
        elementController.clearElements()
        // Removes the same providers as refreshPoiLayers, plus TrafficEventBase.
        elementController.removeProvider(Poi::class.java)
        elementController.removeProvider(HighwayPoi::class.java)
        elementController.removeProvider(RatedRouteModel::class.java)
        elementController.removeProvider(PoiOnRoute::class.java)
        elementController.removeProvider(AdvertPoi::class.java)
        elementController.removeProvider(TrafficMarker::class.java)
        elementController.removeProvider(TrafficEventBase::class.java)
    }

    /**
     * Sends route-anchor warnings to the debug log. Errors and plain messages are ignored.
     */
    class RouteLoggerCallback : ResultListener {

        override fun onWarning(msg: String) {
            AppLogger.logDebug(msg)
        }

        override fun onError(ex: Exception) {}

        override fun onMessage(msg: String) {}
    }
}
