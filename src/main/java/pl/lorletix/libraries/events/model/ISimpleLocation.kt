package pl.lorletix.libraries.events.model

import android.location.Location
import android.os.Parcelable
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.atan
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

interface ISimpleLocation : Parcelable {

    /**
     * Latitude
     */
    val latitude: Double

    /**
     * Longitude
     */
    val longitude: Double

    /**
     * Altitude
     */
    val altitude: Double

    /**
     * Bearing
     */
    val bearing: Float

    /**
     *  Calculates the initial bearing in degrees from this location towards the other one
     */
    @Suppress("NAME_SHADOWING")
    fun distanceTo(other: ISimpleLocation): Double {
        // Vincenty's formula
        val φ1: Double = toRadians(latitude)
        val φ2: Double = toRadians(other.latitude)
        val L: Double = toRadians(other.longitude) - toRadians(longitude)
        val f = 0.0033528106718309896 // ellipsoid flattening
        val U1: Double = atan((1 - f) * tan(φ1))
        val U2: Double = atan((1 - f) * tan(φ2))
        val sinU1 = sin(U1)
        val cosU1 = cos(U1)
        val sinU2 = sin(U2)
        val cosU2 = cos(U2)
        var cosSqAlpha: Double
        var sinSigma: Double
        var cos2SigmaM: Double
        var cosSigma: Double
        var sigma: Double
        var lambda = L
        var lambdaPrime: Double
        var iterationLimit = 20
        // The loop runs at most 20 passes, or stops sooner once lambda changes by less than 1e-12
        // relative. A zero lambda makes the ratio NaN, and the negated comparison counts NaN as
        // not converged.
        do {
            val sinLambda = sin(lambda)
            val cosLambda = cos(lambda)
            sinSigma = sqrt(cosU2 * sinLambda * (cosU2 * sinLambda) +
                    (cosU1 * sinU2 - sinU1 * cosU2 * cosLambda) * (cosU1 * sinU2 - sinU1 * cosU2 * cosLambda))
            cosSigma = sinU1 * sinU2 + cosU1 * cosU2 * cosLambda
            sigma = atan2(sinSigma, cosSigma)
            val sinAlpha = if (sinSigma == 0.0) {
                0.0 // co-incident points
            } else {
                cosU1 * cosU2 * sinLambda / sinSigma
            }
            cosSqAlpha = 1 - sinAlpha * sinAlpha
            cos2SigmaM = if (cosSqAlpha != 0.0) {
                cosSigma - 2 * sinU1 * sinU2 / cosSqAlpha
            } else {
                0.0 // equatorial line: cosSqAlpha=0
            }
            val C = f / 16 * cosSqAlpha * (4 + f * (4 - 3 * cosSqAlpha))
            lambdaPrime = lambda
            lambda = L + (1 - C) * f * sinAlpha * (sigma + C * sinSigma * (cos2SigmaM + C * cosSigma * (-1 + 2 * cos2SigmaM * cos2SigmaM)))
        } while (!(abs((lambda - lambdaPrime) / lambda) < 1e-12) && --iterationLimit > 0)

        // Bearing is taken from the lambda the last iteration started with
        return toDegrees(atan2(cosU2 * sin(lambdaPrime),
                cosU1 * sinU2 - sinU1 * cosU2 * cos(lambdaPrime)))
    }

    /**
     *
     *  Calculates the distance between two locations in METERS
     */
    fun distanceInMeters(other: ISimpleLocation): Int {

        val theta = longitude - other.longitude
        // Clamping to 1.0 stops floating-point rounding from pushing acos out of range for
        // identical points.
        val dist = sin(toRadians(latitude)) * sin(toRadians(other.latitude)) + cos(toRadians(latitude)) * cos(toRadians(other.latitude)) * cos(toRadians(theta))
        // One degree of arc is 60 nautical miles; 60 * 1.1515 miles * 1.609344 km * 1000 gives
        // about 111,190 m.
        val distance = 60 * toDegrees(acos(dist.coerceAtMost(1.0))) * 1.1515 * 1.609344 * 1000

        // Any NaN that remains is reported as 0 metres rather than thrown.
        return if(distance.isNaN()) {
            0
        } else {
            distance.roundToInt()
        }
    }

    /**
     * Calculates destination point based on given bearing and distance from starting point.
     * @param bearing - Bearing angle in degrees
     * @param distance - Distance from starting point in meters
     */
    fun destinationPoint(bearing: Double, distance: Double): ISimpleLocation {
        val bearing = toRadians(bearing)
        // Distance is converted to km to match r, so distance / r is the angular distance in
        // radians.
        val r = 6378.14 //Radius of the Earth
        val distance = distance / 1000 //Convert meters to kilometers

        val lat1 = toRadians(latitude)  //Current lat point converted to radians
        val lon1 = toRadians(longitude) //Current long point converted to radians

        val lat2 = asin(sin(lat1) * cos(distance / r) +
                cos(lat1) * sin(distance / r) * cos(bearing));

        // The resulting longitude is not wrapped, so it can fall outside -180..180.
        val lon2 = lon1 + atan2(sin(bearing) * sin(distance / r) * cos(lat1),
                cos(distance / r) - sin(lat1) * sin(lat2));
        // The result has altitude 0 and bearing 0.
        return SimpleLocation(toDegrees(lat2), toDegrees(lon2))
    }

    /**
     * Checks if the given location is similar to this location instance
     */
    fun isLike(other: ISimpleLocation?, locPrecision: Double = 0.00001): Boolean =

            other != null && !(abs(other.latitude - this.latitude) > locPrecision) && !(abs(other.longitude - this.longitude) > locPrecision) && !(abs(other.bearing - this.bearing) > 1)

    /**
     * Map to Android Location
     */
    fun toAndroidLocation(): Location = Location("Trailmate").also {
        // Only the coordinates are copied; altitude, bearing, speed and time keep the Location
        // defaults.
        it.latitude = this.latitude
        it.longitude = this.longitude
    }

    /**
     * Coordinates string
     */
    fun toCoordinateString(length: Int = 9): String {
        // This truncates the text rather than rounding it: 52.2296756 becomes "52.229675" at
        // length 9. A minus sign counts toward the length. Values below 1e-3 print in E notation,
        // whose exponent can be cut off.
        return "${latitude.toString().take(length)}, ${longitude.toString().take(length)}"
    }

    @Suppress("NAME_SHADOWING")
    private fun toRadians(degrees: Double): Double {
        return degrees * PI / 180
    }

    @Suppress("NAME_SHADOWING")
    private fun toDegrees(radians: Double): Double {
        return radians * 180 / PI
    }
}
