/*
 * Base for navigation states. It holds the element controllers and turns Route data into map
 * element models. buildWaypoints produces the destination marker plus one lettered marker between
 * consecutive legs. buildRouteMarkers maps each area POI's range of the decoded route geometry to
 * a polyline and a midpoint icon. In overview mode it also adds a roadworks model for each POI.
 * Subclasses supply onStateActivated and onStateDeactivated and call these builders from there.
 */
package app.navi.state

import app.geo.util.PolylineUtil
import app.map.navi.elements.NaviElementsController
import app.navi.map.poi.MapElementController
import app.navi.traffic.extra.model.BaseElementModel
import app.navi.traffic.extra.model.IconElementModel
import app.navi.traffic.extra.model.NaviElementModel
import app.navi.traffic.extra.model.PolylineElementModel
import app.navi.traffic.extra.model.RoadworksElementModel
import app.navigation.point.GeoPoint
import app.navigation.route.AreaPoiType
import app.navigation.route.Route
import app.navigation.route.RouteStep
import app.navigation.route.toAreaPoiType
import location.geometry.midpointOfRoute
import pl.lorletix.libraries.events.model.SimpleLocation

abstract class NaviState(
    naviElementsController: NaviElementsController,
    elementController: MapElementController,
) {
    var naviElementsController: NaviElementsController = naviElementsController

    var elementController: MapElementController = elementController

    /**
     * Indexed by leg index, so a route with more than 26 legs would go past the end of this array.
     */
    var waypointLabels = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray()

    /**
     * Resetting only pauses the element controller.
     */
    fun resetElements() {
        elementController.pause()
    }

    /**
     * Output order is the destination (if given), then each route's intermediate waypoints. A
     * route with three legs yields A at the end of leg 0 and B at the end of leg 1. The last leg
     * gets no marker because the destination covers it. Labels restart at A for each route.
     */
    fun buildWaypoints(routes: List<Route>, destinationPoint: NaviElementModel?): MutableList<NaviElementModel> {
        val points = mutableListOf<NaviElementModel>()
        if (destinationPoint != null) {
            points += destinationPoint
        }
        points += routes.flatMap { route ->
            route.legs.flatMap { leg ->
                val i = route.legs.indexOf(leg)
                if (i == route.legs.size - 1) {
                    emptyList()
                } else {
                    // last() throws on a leg with no steps, and the cast fails if the step is not
                    // a RouteStep.
                    val lastStep = leg.steps.last() as RouteStep
                    val geoPoint = lastStep.maneuver.location
                    listOf(
                        NaviElementModel(
                            SimpleLocation(geoPoint.latitude, geoPoint.longitude),
                            NaviElementModel.ElementType.WAYPOINT,
                            0L,
                            "${waypointLabels[i]}"
                        )
                    )
                }
            }
        }

        return points
    }

    fun buildRouteMarkers(route: Route, isOverview: Boolean): List<BaseElementModel> {
        val geometry = route.geometry
        // Precision 6 decodes coordinates that were scaled by 10^6 in the encoded polyline.
        val geoPoints = PolylineUtil.decodePolyline(geometry, 6)
        val areaPoiData = route.areaPoiData
        // Each area POI covers geometry indices from its start (inclusive) up to its end
        // (exclusive). A start of 3 and an end of 6 gives points 3, 4 and 5.
        val waypointPoints = areaPoiData.map { areaPoi ->
            val areaGeometryPoints = geoPoints.slice(areaPoi.startGeometryId until areaPoi.endGeometryId)

            return@map areaGeometryPoints.map { point: GeoPoint ->

                return@map SimpleLocation(point.latitude, point.longitude)
            }
        }

        // Unknown POI types map to null instead of being dropped, which keeps list positions
        // aligned with waypointPoints. The nulls are removed at the end.
        val routePolylines: List<PolylineElementModel?> = areaPoiData.mapIndexed { index, areaPoi ->
            val areaPoiType = areaPoi.toAreaPoiType().takeUnless { it == AreaPoiType.UNKNOWN_AREA_POI } ?: return@mapIndexed null
            return@mapIndexed PolylineElementModel(waypointPoints[index], areaPoiType, isOverview)
        }

        val icons = areaPoiData.mapIndexedNotNull { index, areaPoi ->
            val midPoint = waypointPoints[index].midpointOfRoute()
            val areaPoiType = areaPoi.toAreaPoiType().takeUnless { it == AreaPoiType.UNKNOWN_AREA_POI } ?: return@mapIndexedNotNull null
            return@mapIndexedNotNull IconElementModel(midPoint, areaPoiType, isOverview)
        }
        // Roadworks models are built only for overview. In overview they carry the POI's
        // description and duration.
        val roadworks = if(isOverview) {
            areaPoiData.mapIndexed { index, areaPoi ->
                val midPoint = waypointPoints[index].midpointOfRoute()
                val areaPoiType = areaPoi.toAreaPoiType().takeUnless { it == AreaPoiType.UNKNOWN_AREA_POI } ?: return@mapIndexed null
                RoadworksElementModel(midPoint, areaPoi.description, areaPoiType, areaPoi.duration)
            }
        } else emptyList()

        // The result lists all polylines first, then icons, then roadworks, with the null entries
        // removed.
        return (routePolylines + icons + roadworks).filterNotNull()
    }

    abstract fun onStateActivated()

    abstract fun onStateDeactivated()
}
