package app.navigation.point

import app.geo.util.GeoCalculator
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

/**
 * A location fix with coordinates, time, speed, accuracy and bearing.
 */
interface TrackedLocation {
    var latitude: Double
    var longitude: Double

    var time: Long
    var speed: Float

    var isValid: Boolean
    var accuracy: Float

    var bearing: Float

    /**
     * @param location destination location
     * @return Distance between these two points.
     */
    fun distanceTo(location: TrackedLocation): Double {
        return GeoCalculator.distanceBetweenLocations(this, location)
    }

    /**
     * @param gPoint destination point
     * @return Distance between these two points.
     */
    fun distanceToPoint(gPoint: GeoPoint): Double {
        return GeoCalculator.distanceFromLocation(this, gPoint)
    }

    /**
     * Initial bearing on the ellipsoid, computed with Vincenty's inverse formula.
     * @param location destination location
     * @return Bearing to the final location in degrees [-180;180]
     */
    fun bearingTo(location: TrackedLocation): Float {
        val from: TrackedLocation = this
        val to: TrackedLocation = location
        // Degrees to radians.
        val φ1 = from.latitude * 3.141592653589793 / 180
        val φ2 = to.latitude * 3.141592653589793 / 180
        val λ1 = from.longitude * 3.141592653589793 / 180
        val λ2 = to.longitude * 3.141592653589793 / 180

        // flattening of the ellipsoid
        val f = 0.0033528106718309896

        // L = difference in longitude, U = reduced latitude, defined by tan U = (1-f)·tanφ.
        val L = λ2 - λ1
        val tanU1 = (1 - f) * tan(φ1)
        val tanU2 = (1 - f) * tan(φ2)
        val cosU1 = cos(atan(tanU1)) // since U = atan(tanU)
        val cosU2 = cos(atan(tanU2))
        val sinU1 = sin(atan(tanU1))
        val sinU2 = sin(atan(tanU2))
        val cc = cosU1 * cosU2
        val cs = cosU1 * sinU2
        val sc = sinU1 * cosU2
        val ss = sinU1 * sinU2
        var sinΛ = 0.0
        var cosΛ = 0.0
        var λʹ = L // initial value of λ
        var i = 0
        // Runs at most 20 passes and stops once λ changes by less than 1e-12 relative.
        while (i < 20) {
            i++
            cosΛ = cos(λʹ)
            sinΛ = sin(λʹ)
            val sinσ = sqrt(cosU2 * sinΛ * (cosU2 * sinΛ) + (cs - sc * cosΛ) * (cs - sc * cosΛ))
            val cosσ = ss + cc * cosΛ
            val σ = atan2(sinσ, cosσ)
            // Coincident points give sinσ 0, so sinα is set to 0 instead of dividing by zero.
            val sinα: Double = if (sinσ == 0.0) 0.0 else cc * sinΛ / sinσ
            val cosSqα = 1 - sinα * sinα
            // cosSqα is 0 for lines along the equator, so cos2σM is set to 0 instead of dividing
            // by zero.
            val cos2σM = if (cosSqα == 0.0) 0.0 else cosσ - 2 * ss / cosSqα
            val C = f / 16 * cosSqα * (4 + f * (4 - 3 * cosSqα))
            val λʹʹ =
                L + (1 - C) * f * sinα * (σ + C * sinσ * (cos2σM + C * cosσ * (-1 + 2 * cos2σM * cos2σM)))
            // If λʹʹ is 0, as when both points share a longitude, the ratio is NaN, the test fails
            // and all 20 passes run.
            if (abs((λʹʹ - λʹ) / λʹʹ) < 1e-12) break
            λʹ = λʹʹ
        }

        //  y = sin(dLon) * cos(lat2)
        val y = sinΛ * cosU2
        //  x = cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(dLon)
        val x = cs - sc * cosΛ

        // 57.29578f converts radians to degrees; atan2 keeps the result within [-180, 180].
        return atan2(y, x).toFloat() * 57.29578f
    }

    /**
     * @return Checks whether the given location has the same coordinates within a small tolerance
     */
    fun isSameLocation(location: TrackedLocation?): Boolean {
        // Null never matches. Otherwise each coordinate may differ by at most 1e-5 degrees, the
        // same tolerance as SimpleGeoPoint.equals.
        if (location == null) {
            return false
        }
        if (abs(latitude - location.latitude) > 1e-05) {
            return false
        }
        return !(abs(longitude - location.longitude) > 1e-05)
    }
}
