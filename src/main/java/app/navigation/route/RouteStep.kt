/*
 * Describes one step of a route with its points, maneuver, distance, duration and intersections.
 */
package app.navigation.route

import app.navigation.point.GeoPoint

class RouteStep(
    val stepNumber: Int,
    val points: List<GeoPoint>,
    val maneuver: Maneuver2,
    val distance: Float,
    var duration: Float,
    val geometry: String,
    val intersections: MutableList<RoutePoint>
) {
    /**
     * Equality and hash use only geometry, so two steps with the same geometry string are equal
     * whatever their other fields hold.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is RouteStep) {
            return false
        } else if (geometry == other.geometry) {
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        return geometry.hashCode()
    }
}
