/*
 * Drives the map while navigation is active. onStateActivated subscribes to route,
 * alternative-marker and arrow events, and retained events are delivered too. Route and marker
 * events are handled inside Handler posts, so drawing runs on the handler's looper in posting
 * order. showRoutes stores its waypoints in routeWaypoints and showAlternatives stores its markers
 * in alternativeMarkers. Each redraw combines both lists, so neither event wipes the other's
 * markers. onStateDeactivated undoes everything: it unsubscribes, drops pending posts, clears
 * routes and elements, and stops rendering.
 */
package app.navi.state

import android.os.Handler
import app.events2.EventReceiver
import app.map.navi.elements.ManeuverLayers
import app.map.navi.elements.NaviElementsController
import app.navi.map.poi.MapElementController
import app.navi.traffic.extra.model.NaviElementModel
import navigation.arrow.NaviArrowEvent
import app.navigation.progress.RouteMarkers
import app.routing.RoutesAndGeocodesEvent
import pl.lorletix.libraries.events.model.SimpleLocation

class ActiveNaviState(
    naviElementsController: NaviElementsController,
    elementController: MapElementController
) : NaviState(naviElementsController, elementController) {
    private val naviElements: EventReceiver by lazy { EventReceiver(this) }

    private var destinationPoint: NaviElementModel? = null
    private var routeWaypoints: List<NaviElementModel> = mutableListOf()
    private val alternativeMarkers: ArrayList<NaviElementModel> = ArrayList()

    /**
     * A Handler built with no looper binds to the looper of the thread that constructs this state,
     * and every post below runs there.
     */
    private val handler = Handler()

    private fun showAlternatives(event: RouteMarkers) {
        handler.post {
            val markerModels = event.clouds.mapTo(ArrayList()) {
                NaviElementModel(
                    SimpleLocation(it.point.latitude, it.point.longitude),
                    NaviElementModel.ElementType.TIME_POPUP_ALTERNATIVE_BOTTOM_LEFT,
                    routeID = it.routeId,
                    text = it.text
                )
            }

            // When the latest event has no clouds, the stored alternatives are dropped and only
            // the route waypoints are redrawn.
            if (markerModels.isEmpty()) {
                alternativeMarkers.clear()
                naviElementsController.showElements(routeWaypoints)
            } else {
                alternativeMarkers.clear()
                alternativeMarkers.addAll(markerModels)
                // Waypoints are appended to the list that is shown. alternativeMarkers already
                // holds its own copy of the alternatives, so it still contains only those.
                markerModels.addAll(routeWaypoints)
                naviElementsController.showElements(markerModels)
            }
        }
    }

    private fun showRoutes(routesEvent: RoutesAndGeocodesEvent) {
        handler.post {
            // An event with no routes is ignored completely, and the previous drawing and
            // destination stay in place.
            if (routesEvent.routes.isEmpty()) {
                return@post
            }
            resetElements()

            naviElementsController.mapRoute?.drawRoutes(routesEvent.routes)

            // With no geocodes, destinationPoint keeps the value set by an earlier event.
            if (routesEvent.geocodes.isNotEmpty()) {
                // The non-null assertion throws if the last geocode has no location.
                val geocodeLocation = routesEvent.geocodes.last().location!!
                destinationPoint = NaviElementModel(geocodeLocation, NaviElementModel.ElementType.DESTINATION)
            }

            routeWaypoints = buildWaypoints(routesEvent.routes, destinationPoint)
            // Alternatives from the most recent RouteMarkers event are kept on screen together
            // with the new waypoints.
            naviElementsController.showElements(routeWaypoints.toMutableList() + alternativeMarkers.toMutableList())

            // area POI overlays of the first route
            routesEvent.routes.firstOrNull()?.let { route ->
                val elements = buildRouteMarkers(route, false)
                naviElementsController.showOverlays(elements)
            }
        }
    }

    override fun onStateActivated() {
        naviElements
            .subscribeSuspendTo<RoutesAndGeocodesEvent>(skipRetained = false) { showRoutes(it) }
            .subscribeSuspendTo<RouteMarkers>(skipRetained = false) { showAlternatives(it) }
            .subscribeSuspendTo<NaviArrowEvent>(skipRetained = false) {
               naviElementsController.forwardEvent(it)
            }
    }

    override fun onStateDeactivated() {
        naviElements.unsubscribeAll()
        // Passing null removes every pending post, so no queued showRoutes or showAlternatives
        // runs after teardown.
        handler.removeCallbacksAndMessages(null)
        naviElementsController.mapRoute?.clearRoutes()
        resetElements()
        ManeuverLayers.removeManeuverLayers(naviElementsController.mapboxMap)
        naviElementsController.stopRendering()
    }
}
