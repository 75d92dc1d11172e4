/*
 * Adapts a Route to the navigation Route interface; each time a list is read it wraps the area
 * POIs, traffic, lanes and copied route steps in the matching adapters, while scalar values pass
 * straight through.
 */
package route.adapter

import app.navigation.model.Incident
import app.navigation.model.Leg
import app.navigation.model.SpeedInfo
import app.navigation.model.Step2
import app.route.model.Route

class RouteAdapter(val route: Route) : app.navigation.model.Route {

    override val alerts: List<Incident>
        get() = route.areaPoiData.map { AreaPoiAdapter(it) }

    override val averageSpeed: Float
        get() = route.weight

    override val distance: Float
        get() = route.distance

    override val duration: Float
        get() = route.duration

    /**
     * Each read calls copyRouteSteps again and wraps every step it returns in a StepAdapter.
     */
    override val legs: List<Leg>
        get() = route.copyRouteSteps().map { StepAdapter(it) }

    override val polyline: ByteArray
        get() = route.geometry

    /**
     * Always null, since no speed limit is taken from the route.
     */
    override val speedLimit: Float?
        get() = null

    override val speeds: List<SpeedInfo>
        get() = route.traffic.map { TrafficAdapter(it) }

    override val steps: List<Step2>
        get() = route.lanes.map { LanesObjectAdapter(it) }

    override val summary: String
        get() = route.weightName

    override val timestamp: Long
        get() = route.routeId

    override val waypointIndices: IntArray
        get() = route.legEnds

}
