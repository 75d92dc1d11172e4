/*
 * A point on the route with bearings, entry flags, index, order and a waypoint flag, whose
 * equality tolerates small coordinate differences.
 */
package app.navigation.route

import app.navigation.point.GeoPoint
import app.navigation.point.SimpleGeoPoint

class RoutePoint(
    val location: GeoPoint,
    val bearings: IntArray,
    val entry: BooleanArray,
    val index: Int,
    val order: Int,
    val isWaypoint: Boolean
) {
    /**
     * Builds a point at latitude and longitude zero with empty arrays, index and order zero, not a
     * waypoint.
     */
    constructor() : this(SimpleGeoPoint(0.0, 0.0), IntArray(0), BooleanArray(0), 0, 0, false)

    /**
     * Coordinates may differ by up to 0.00001 degrees; bearings, entry values and isWaypoint are
     * not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is RoutePoint) return false
        if (kotlin.math.abs(location.latitude - other.location.latitude) > (1.0 / 1e5)) return false
        if (kotlin.math.abs(location.longitude - other.location.longitude) > (1.0 / 1e5)) return false
        if (entry.size != other.entry.size) return false
        if (index != other.index) return false
        if (order != other.order) return false
        return true
    }

    /**
     * Location is left out so that points equal within the tolerance still hash alike.
     */
    override fun hashCode(): Int {
        var result = entry.size
        result = 31 * result + index
        result = 31 * result + order
        return result
    }
}
