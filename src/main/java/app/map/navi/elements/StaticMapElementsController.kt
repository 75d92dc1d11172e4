package app.map.navi.elements

import app.crashlog.feature.ConsoleFileTagLogger
import app.device.Initializable
import app.events2.EventReceiver
import app.events2.Poi
import app.events2.PolygonEvent
import app.map.camera.CameraManager2
import app.map.overlay.LocationCircle
import app.navi.map.poi.MapElementController
import app.navi.state.RouteBounds
import app.navi.traffic.extra.model.NaviElementModel
import app.navi.traffic.extra.model.TrafficMarker
import app.poi.LocationCloud
import app.poi.LocationCloudsEvent
import app.poi.PoisEvent
import app.routing.RouteSearchEvent
import com.mapbox.mapboxsdk.annotations.Polygon
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap

/**
 * The elements of the static maps (drive style, polygon and restaurant maps): the screens hand
 * them in as events, this shows them. POIs and location clouds go to the element controller,
 * routes are drawn as lines with their start and end, and a polygon as an annotation. The camera
 * is fitted to the routes and to the polygon.
 */
class StaticMapElementsController(private val map: MapboxMap, private val mapView: MapView, private val cameraManager: CameraManager2, private val elementController: MapElementController) : Initializable {

    private val eventBus: EventReceiver by lazy { EventReceiver(this) }
    private val logger = ConsoleFileTagLogger(TAG, "pelnodex-n.txt")

    private var mapRoute: NaviMapView? = null
    private var polygon: Polygon? = null

    companion object {
        private const val TAG = "StaticMapElementsController"
    }

    override fun initialize() {
        mapRoute = NaviMapView(mapView, map, "static_route")
        // The retained events are replayed, so what the screen posted before the map came up is
        // shown now.
        eventBus
                .subscribeSuspendTo(PoisEvent::class.java, false) {
                    onPoisEvent(it)
                }
                .subscribeSuspendTo(LocationCloudsEvent::class.java, false) {
                    onLocationCloudsEvent(it)
                }
                .subscribeSuspendTo(RouteSearchEvent::class.java, false) {
                    onRouteSearchEvent(it)
                }
                .subscribeSuspendTo(PolygonEvent::class.java, false) {
                    onPolygonEvent(it)
                }
    }

    override fun uninitialize() {
        eventBus.unsubscribeAll()
        mapRoute?.destroy()
        mapRoute = null
        polygon?.let { map.removePolygon(it) }
        polygon = null
    }

    // Each list replaces the one shown before.
    private fun onPoisEvent(event: PoisEvent) {
        elementController.removeProvider(Poi::class.java)
        elementController.removeItems(event.pois)
    }

    private fun onLocationCloudsEvent(event: LocationCloudsEvent) {
        elementController.removeProvider(LocationCloud::class.java)
        elementController.removeItems(event.locationCloudsInfo)
    }

    private fun onRouteSearchEvent(event: RouteSearchEvent) {
        logger.write("routes ${event.routes.size}")
        map.getStyle {
            mapRoute?.drawRoutes(event.routes)
        }
        elementController.removeProvider(NaviElementModel::class.java)
        val locations = event.geocodes.mapNotNull { it.location }
        if (locations.isNotEmpty()) {
            elementController.removeItems(listOf(
                    NaviElementModel(locations.first(), NaviElementModel.ElementType.START_ICON),
                    NaviElementModel(locations.last(), NaviElementModel.ElementType.DESTINATION)))
        }
        if (event.routes.isNotEmpty()) {
            cameraManager.showBounds(RouteBounds.fromRoutes(event.routes))
        }
    }

    // Only a LocationCircle carries a polygon; a selected one also shows its point.
    private fun onPolygonEvent(event: PolygonEvent) {
        polygon?.let { map.removePolygon(it) }
        polygon = null
        elementController.removeProvider(TrafficMarker::class.java)
        val circle = event.polygon as? LocationCircle ?: return
        val points = circle.polygonOptions.points
        if (points.isEmpty()) return
        map.getStyle {
            polygon?.let { map.removePolygon(it) }
            polygon = map.addPolygon(circle.polygonOptions)
        }
        if (circle.isReady) {
            circle.location?.let {
                elementController.removeItems(listOf(TrafficMarker(0, it)))
            }
        }
        cameraManager.showBounds(LatLngBounds.Builder().includes(points).build())
    }
}
