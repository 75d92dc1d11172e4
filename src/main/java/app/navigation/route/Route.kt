/*
 * Holds a computed route, its geometry polyline, legs of steps, traffic, area POIs, lanes and
 * speed limit, and lets navigation walk steps across leg boundaries. applyUpdate rewrites step and
 * leg durations in place from a RouteDetails refresh, recomputes area POI durations, then replaces
 * the total duration and traffic. Failures are reported only through the optional logger.
 */
package app.navigation.route

import app.navigation.point.ResultListener
import navi.guide.lane.LanesObject

class Route(
    val routeId: Long = 0,
    val distance: Float = 0f,
    var duration: Float = 0f,
    val geometry: String,
    val legs: List<Leg> = listOf(),
    var traffic: List<TrafficInfo> = listOf(),
    val areaPoiData: List<AreaPoi> = listOf(),
    val laneObjects: List<LanesObject> = listOf(),
    val speedLimit: Float? = null,
) {
    private var logger: ResultListener? = null

    fun setLogger(logger: ResultListener) {
        this.logger = logger
    }

    fun hasNextLeg(legIndex: Int) = legIndex < legs.size - 1

    fun hasNextStep(legIndex: Int, stepIndex: Int) = stepIndex < legs[legIndex].steps.size - 1

    /**
     * Returns the next step in the same leg, else the first step of the next leg, else null; with
     * two legs, the last step of leg 0 yields legs[1].steps[0].
     */
    fun getNextStep(legIndex: Int, stepIndex: Int) = when {
        hasNextStep(legIndex, stepIndex) -> {
            legs[legIndex].steps[stepIndex + 1]
        }

        hasNextLeg(legIndex) -> {
            legs[legIndex + 1].steps[0]
        }

        else -> {
            null
        }
    }

    fun applyUpdate(updatedRoute: RouteDetails) {
        val stepsSize = legs.sumOf { it.steps.size }
        // Updates are matched to steps by flattened position, so counts must agree; on mismatch
        // the error is logged and the route stays unchanged.
        if (updatedRoute.steps.size != stepsSize) {
            logger?.onError(Exception("Browar skopałeś apdejt stepsSize: ${updatedRoute.steps.size} orginal: $stepsSize"))
            return
        }
        // stepIndex walks the update list in leg-then-step order; each entry is cast to
        // StepDuration, so any other type throws ClassCastException.
        var stepIndex = 0
        legs.forEach { leg ->
            leg.steps.forEach { step ->
                step.duration = (updatedRoute.steps[stepIndex] as StepDuration).duration
                stepIndex++
            }
        }

        // Each leg's duration becomes the sum of its freshly updated step durations.
        legs.forEach { leg ->
            leg.duration = leg.steps.fold(0f) { acc, step ->
                acc + step.duration
            }
        }
        // Runs before traffic is replaced below, so area POIs are given the updated traffic list directly.
        areaPoiData.forEach { areaPoi ->
            areaPoi.applyTraffic(updatedRoute.traffic, geometry)
        }
        duration = updatedRoute.duration
        traffic = updatedRoute.traffic
    }

    override fun toString(): String {
        return "Route(routeId=$routeId, distance=$distance, duration=$duration, geometry.length='${geometry.length}', legs=$legs, traffic.size=${traffic.size}, " +
                "areaPoiData=$areaPoiData, laneObjects=$laneObjects, )"
    }

    companion object {
        fun fromPolyline(geometry: String, traffic: List<TrafficInfo>) = Route(
            geometry = geometry,
            traffic = traffic,
        )
    }
}
