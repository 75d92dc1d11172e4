package navigation.detection

import app.navigation.point.TrackedLocation
import app.navigation.route.RouteProgress

/**
 * Implementations may keep state across calls, so a result can depend on earlier locations and
 * calls should follow update order; reset clears some of that state.
 */
interface OffRouteDetector {

    /**
     * Holds logic to decide if the mobile has gone off route.
     * It checks the distance from the route using [TrackedLocation] relatively to the [RouteProgress].
     * @param location to find out if it's far from the route or not.
     * @param routeProgress useful to tell what's the current step index, or destination.
     * @param thresholdDistance leg length threshold, in meters
     * @param replanDistance distance threshold, in meters, to the end of the current leg
     * @return true if far from the route, else false
     **/
    fun isOffRoute(
        location: TrackedLocation,
        routeProgress: RouteProgress,
        thresholdDistance: Int,
        replanDistance: Int,
    ): Boolean

    /**
     * gently resets the internal state of the detector
     */
    fun reset()

}
