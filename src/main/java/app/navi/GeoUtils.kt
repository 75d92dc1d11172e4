/*
 * Geometry helpers for navigation: matching a user's heading to a route maneuver, point-to-segment
 * distance, angle normalisation and projecting a point along a bearing. Segment distance chains
 * the helpers: lineCoefficients builds a line in (longitude, latitude) space, perpendicularFoot
 * projects onto it, and distanceToSegment uses that foot only when it lies between the endpoints.
 */
package app.navi

import app.geo.util.GeoCalculator
import app.geo.util.MathUtils
import app.navigation.point.GeoPoint
import app.navigation.point.SimpleGeoPoint
import app.navigation.point.TrackedLocation
import app.navigation.route.Route
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

object GeoUtils {

    /**
     * Returns false when getNextStep gives null. It treats the maneuver's index and exitIndex,
     * wrapped into 0..360, as angles. When they differ by at most threshold, only
     * currentSegmentDistance < 10 decides. Otherwise the user's wrapped bearing must be within
     * threshold of exitIndex.
     */
    fun isUserOnSegment(
        userLocation: TrackedLocation, route: Route, index: Int, subIndex: Int, currentSegmentDistance: Double,
        threshold: Double
    ): Boolean {
        val lastPoint = route.getNextStep(index, subIndex)
        val dist =
            if (lastPoint == null) {
                return false
            } else {
                route.legs[index].steps[subIndex].maneuver
            }

        val current = MathUtils.wrapToRange(dist.index.toDouble(), 0.0, 360.0)
        val future = MathUtils.wrapToRange(dist.exitIndex.toDouble(), 0.0, 360.0)
        val segmentDiff = MathUtils.angleDifference(current, future)
        val userDiff = MathUtils.angleDifference(future, MathUtils.wrapToRange(userLocation.bearing.toDouble(), 0.0, 360.0))
        return if (segmentDiff <= threshold) {
            currentSegmentDistance < 10
        } else {
            userDiff <= threshold
        }
    }

    /**
     * Returns [slope, intercept] for latitude = slope * longitude + intercept, and a vertical line
     * gives [0, 0], which distanceToSegment checks for. Example: (lat 0, lng 0) and (lat 2, lng 1)
     * give [2, 0].
     */
    fun lineCoefficients(firstPoint: GeoPoint, secondPoint: GeoPoint): DoubleArray {
        var slope = 0.0
        var intercept = 0.0
        when {
            secondPoint.longitude - firstPoint.longitude == 0.0 -> {
                intercept = 0.0
            }
            secondPoint.latitude - firstPoint.latitude == 0.0 -> {
                intercept = firstPoint.latitude
            }
            else -> {
                slope = (secondPoint.latitude - firstPoint.latitude) / (secondPoint.longitude - firstPoint.longitude)
                intercept = firstPoint.latitude - (slope * firstPoint.longitude)
            }
        }
        return doubleArrayOf(slope, intercept)
    }

    /**
     * Example: slope 1, intercept 0 and point (lat 2, lng 0) give perpSlope -1 and perpIntercept
     * 2, so the foot is at latitude 1, longitude 1.
     */
    fun perpendicularFoot(slope: Double, intercept: Double, point: GeoPoint): GeoPoint {
        if (slope == 0.0) return SimpleGeoPoint(latitude = intercept, longitude = point.longitude)
        val perpSlope = -1 / slope
        val perpIntercept = point.latitude - (perpSlope * point.longitude)
        val lng = (perpIntercept - intercept) / (slope - perpSlope)
        val lat = (perpSlope * lng) + perpIntercept
        return SimpleGeoPoint(latitude = lat, longitude = lng)
    }

    fun distanceToSegment(firstLinePoint: GeoPoint, secondLinePoint: GeoPoint, location: GeoPoint): Double {
        val (slope, intercept) = lineCoefficients(firstLinePoint, secondLinePoint)

        val footOfPerpendicular = if(slope == 0.0 && intercept == 0.0)    {
            SimpleGeoPoint(location.latitude, firstLinePoint.longitude)
        }
        else{
            perpendicularFoot(slope, intercept, location)
        }

        // A negative dot product of the foot-to-endpoint vectors means the foot lies strictly
        // between the endpoints; otherwise the nearer endpoint's distance is used.
        fun checkRealFootOfPerp():Boolean {
            val px = firstLinePoint.longitude - footOfPerpendicular.longitude
            val py = firstLinePoint.latitude - footOfPerpendicular.latitude
            val qx = secondLinePoint.longitude - footOfPerpendicular.longitude
            val qy = secondLinePoint.latitude - footOfPerpendicular.latitude
            return px * qx + py * qy < 0
        }

        return when {
            checkRealFootOfPerp() -> GeoCalculator.distanceTo(location, footOfPerpendicular)

            else -> {
                val aDist = GeoCalculator.distanceTo(location, firstLinePoint)
                val bDist = GeoCalculator.distanceTo(location, secondLinePoint)
                if (aDist < bDist) aDist else bDist
            }
        }
    }

    /**
     * -30 becomes 330, and results lie in [0, 360).
     */
    fun normalizeAngle(angle: Float): Float {
        return (angle % 360.0f).let { if (it < 0) it + 360.0f else it }
    }

    /**
     * Folds to the shorter arc, truncated to whole degrees: 10 and 350 differ by 340, which folds
     * to 20.
     */
    fun isWithinAngle(angle1: Float, angle2: Float, threshold: Int): Boolean {
        val diff = (abs(angle2 - angle1) % 360).toInt()
        return (if (diff > 180) 360 - diff else diff) <= threshold
    }

    fun destinationPoint(coordinates: GeoPoint, bearing: Double, distance: Double): GeoPoint {
        val lat1 = MathUtils.toRadians(coordinates.latitude)
        val lon1 = MathUtils.toRadians(coordinates.longitude)
        val brng = MathUtils.toRadians(bearing)
        val R = 6378.14
        // Dividing by 1000 and then by R gives the angular distance in radians, so R must share
        // the unit of distance / 1000. The returned longitude is not wrapped.
        var d = (distance / 1000)
        d /= R

        val lat2 = asin(sin(lat1) * cos(d) + cos(lat1) * sin(d) * cos(brng))
        val lon2 = lon1 +
                atan2(sin(brng) * sin(d) * cos(lat1), cos(d) - sin(lat1) * sin(lat2))

        return SimpleGeoPoint(MathUtils.toDegrees(lat2), MathUtils.toDegrees(lon2))
    }
}
