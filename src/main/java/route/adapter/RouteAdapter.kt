package route.adapter

import app.navigation.model.Incident
import app.navigation.model.Leg
import app.navigation.model.SpeedInfo
import app.navigation.model.Step2
import app.route.model.Route

/**
 * Getters map Route fields: average speed is weight, summary is weightName, timestamp is routeId,
 * waypoint indices are legEnds.
 */
class RouteAdapter(val route: Route) : app.navigation.model.Route {

    override fun getAlerts(): List<Incident> {
        return route.areaPoiData.map { AreaPoiAdapter(it) }
    }

    override fun getAverageSpeed(): Float {
        return route.weight
    }

    override fun getDistance(): Float {
        return route.distance
    }

    override fun getDuration(): Float {
        return route.duration
    }

    /**
     * Each call maps the steps again, so the returned list is a different instance every time.
     */
    override fun getLegs(): List<Leg> {
        return route.copyRouteSteps().map { StepAdapter(it) }
    }

    override fun getPolyline(): ByteArray {
        return route.geometry
    }

    /**
     * Always null; no speed limit is taken from the route.
     */
    override fun getSpeedLimit(): Float? {
        return null
    }

    override fun getSpeeds(): List<SpeedInfo> {
        return route.traffic.map { TrafficAdapter(it) }
    }

    override fun getSteps(): List<Step2> {
        return route.lanes.map { LanesObjectAdapter(it) }
    }

    override fun getSummary(): String {
        return route.weightName
    }

    override fun getTimestamp(): Long {
        return route.routeId
    }

    override fun getWaypointIndices(): IntArray {
        return route.legEnds
    }

}
