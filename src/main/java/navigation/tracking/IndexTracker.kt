package navigation.tracking

import app.navigation.point.GeoPoint
import app.navigation.point.TrackedLocation
import app.navigation.route.Route

/**
 * Tracks the index of the current point on the route: count is that index, cost scores a location
 * against the current step, and update moves the index from outside.
 */
interface IndexTracker : IndexListener {
    val count: Int

    fun cost(
        location: TrackedLocation,
        route: Route,
        legIndex: Int,
        stepIndex: Int,
        currentStepPoints: List<GeoPoint>
    ): Double

    fun update(index: Int, stepIndex: Int, segment: Int, pointCount: Int)
}
