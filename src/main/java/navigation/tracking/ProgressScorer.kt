/*
 * Contract for scoring how well a tracked location fits a route at a point index and step, with
 * hooks for index changes and range updates.
 */
package navigation.tracking

import app.navigation.point.GeoPoint
import app.navigation.point.TrackedLocation
import app.navigation.route.Route

interface ProgressScorer {
    val count: Int
    fun onIndexChanged(index: Int)
    fun cost(
        location: TrackedLocation,
        currentRoute: Route,
        index: Int,
        currentRouteStepIndex: Int,
        locationPoints: MutableList<GeoPoint>
    ): Double
    fun update(from: Int, to: Int, index: Int, total: Int)
}
