/*
 * Turns pairs of latitude and longitude points, given in degrees, into distances in meters and
 * bearings in degrees. Every public distance function goes through distanceBy with the haversine
 * method and no rounding. Bearings come from two separate routes: vincentyBearing works on the
 * ellipsoid, and bearingTo works on a flat grid of raw degree differences. relativeBearing and
 * isOutsideView build on bearingTo, offsetting it by the location's heading and snapping the
 * result to 45-degree steps.
 */
package app.geo.util

import app.navigation.point.GeoPoint
import app.navigation.point.SimpleGeoPoint
import app.navigation.point.TrackedLocation
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.pow
import kotlin.math.sqrt

object GeoCalculator {

    /**
     * Picks the formula in distanceBy: FLAT uses the spherical law of cosines through
     * distanceInUnit in kilometres, HAVERSINE uses haversineDistance, and both results end up in
     * meters.
     */
    enum class DistanceMethod { FLAT, HAVERSINE }

    private fun distanceBy(
        location1: GeoPoint,
        location2: GeoPoint,
        rounded: Boolean = true,
        method: DistanceMethod = DistanceMethod.FLAT
    ): Double {
        var distance =
            when (method) {
                DistanceMethod.HAVERSINE -> haversineDistance(
                    location1.latitude,
                    location1.longitude,
                    location2.latitude,
                    location2.longitude
                ) // In meters

                DistanceMethod.FLAT -> distanceInUnit(
                    location1.latitude,
                    location1.longitude,
                    location2.latitude,
                    location2.longitude,
                    'K'
                ) * 1000 // In meters
            }
        // Math.rint rounds halves to the even neighbour, so 2.5 m becomes 2.0 and 3.5 m becomes
        // 4.0; the Int round trip then keeps only the whole number.
        if (rounded) distance = Math.rint(distance).toInt().toDouble()
        return distance
    }

    private fun distanceInUnit(lat1: Double, lon1: Double, lat2: Double, lon2: Double, unit: Char): Double {
        val theta = lon1 - lon2
        var dist = Math.sin(toRadians(lat1)) * Math.sin(toRadians(lat2)) +
                Math.cos(toRadians(lat1)) * Math.cos(toRadians(lat2)) * Math.cos(
            toRadians(theta)
        )
        // For nearly identical points, rounding can push the cosine slightly above 1, where acos
        // would return NaN; capping it at 1.0 yields a distance of 0.
        dist = Math.acos(dist.coerceAtMost(1.0))
        dist = toDegrees(dist)
        // The central angle in degrees times 60 gives nautical miles, and times 1.1515 converts
        // that to statute miles. The unit switch then scales to kilometres for 'K' or to nautical
        // miles for 'N'; any other character leaves miles. For example, 1 degree gives about
        // 111.19 km.
        dist = dist * 60.0 * 1.1515
        when (unit) {
            'K' -> dist *= 1.609344
            'N' -> dist *= 0.8684
        }
        return dist
    }

    private fun haversineDistance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        // R is the radius of the earth - 6371km
        val r = 6371
        val latDistance = toRadians(lat2 - lat1)
        val lonDistance = toRadians(lon2 - lon1)
        val a =
            Math.sin(latDistance / 2) * Math.sin(latDistance / 2) +
                    Math.cos(toRadians(lat1)) * Math.cos(toRadians(lat2)) *
                    Math.sin(lonDistance / 2) * Math.sin(lonDistance / 2)
        // c is the central angle in radians; r is in kilometres, so the extra factor of 1000
        // yields meters, e.g. c = 0.001 gives 6371 m.
        val c = 2 * Math.atan2(sqrt(a), sqrt(1 - a))
        var distance = r * c * 1000 // distance in meters
        distance = sqrt(distance.pow(2.0))
        return distance
    }

    // Initial bearing in degrees, iterated with Vincenty's inverse formula on the ellipsoid
    fun vincentyBearing(location1: GeoPoint, location2: GeoPoint): Float {
        val radLat1 = location1.latitude * PI / 180.0
        val radLat2 = location2.latitude * PI / 180.0
        val radLon1 = location1.longitude * PI / 180.0
        val radLon2 = location2.longitude * PI / 180.0
        // l is the longitude difference in radians; the loop below starts from it and keeps
        // refining lPresent.
        val l = radLon2 - radLon1
        // Reduced latitudes; 0.996647189328169 is 1 minus the flattening
        val omL = Math.atan(Math.tan(radLat1) * 0.996647189328169)
        val UL = Math.atan(0.996647189328169 * Math.tan(radLat2))
        val cosOmL = Math.cos(omL)
        val cosUL = Math.cos(UL)
        val sinOmL = Math.sin(omL)
        val sinUL = Math.sin(UL)
        val cosOmLCosUL = cosOmL * cosUL
        val sinOmLSinUl = sinOmL * sinUL
        var lPrevious: Double
        var lPresent = l
        var sinDelta = 0.0
        var cosDelta = 0.0
        // The loop runs at most 20 passes and exits early once the relative change in lPresent
        // drops below 1e-12. Otherwise, the sinDelta and cosDelta from the last pass are used as
        // they stand.
        for (i in 0..19) {
            cosDelta = Math.cos(lPresent)
            sinDelta = Math.sin(lPresent)
            val cosULSinL = cosUL * sinDelta
            val sinDeltaTerm = cosOmL * sinUL - sinOmL * cosUL * cosDelta
            val tanDeltaNum = Math.sqrt(cosULSinL * cosULSinL + sinDeltaTerm * sinDeltaTerm)
            val tanDeltaDen = sinOmLSinUl + cosOmLCosUL * cosDelta
            // tanDelta holds an angle in radians from atan2, with tanDeltaNum as its sine and
            // tanDeltaDen as its cosine.
            val tanDelta = Math.atan2(tanDeltaNum, tanDeltaDen)
            // Coincident points make tanDeltaNum zero, and the guard then sets sinAlpha to 0
            // instead of dividing. Likewise, a zero sqCosAlpha makes cos2Sigma 0.
            val sinAlpha = if (tanDeltaNum == 0.0) 0.0 else cosOmLCosUL * sinDelta / tanDeltaNum
            val sqCosAlpha = 1.0 - sinAlpha * sinAlpha
            val cos2Sigma = if (sqCosAlpha == 0.0) 0.0 else tanDeltaDen - sinOmLSinUl * 2.0 / sqCosAlpha
            // Flattening is 0.0033528106718309896; 0.00020955066698943685 is the flattening / 16
            val C = 0.00020955066698943685 * sqCosAlpha * ((4.0 - sqCosAlpha * 3.0) * 0.0033528106718309896 + 4.0)
            lPrevious = lPresent
            lPresent = l + (1.0 - C) * 0.0033528106718309896 * sinAlpha *
                    (tanDelta + tanDeltaNum * C * (cos2Sigma + C * tanDeltaDen * (2.0 * cos2Sigma * cos2Sigma + -1.0)))
            val epsilon = 1e-12
            if (Math.abs((lPresent - lPrevious) / lPresent) < epsilon) {
                break
            }
        }
        // The result comes from atan2, so it lies between -180 and 180 degrees rather than 0 to
        // 360; for example, a point due west on the equator gives about -90.
        return (Math.atan2(cosUL * sinDelta, cosOmL * sinUL - sinOmL * cosUL * cosDelta)).toFloat() * (180.0f / Math.PI).toFloat()
    }

    /**
     * Does the same as haversineDistanceTo: an unrounded great-circle distance in meters on a
     * sphere of radius 6371 km.
     */
    fun distanceTo(location: GeoPoint, coords: GeoPoint) =
        distanceBy(location, coords, rounded = false, method = DistanceMethod.HAVERSINE)

    fun haversineDistanceTo(location: GeoPoint, location2: GeoPoint) =
        distanceBy(location, location2, rounded = false, method = DistanceMethod.HAVERSINE)

    /**
     * Only the latitude and longitude of the TrackedLocation reach the calculation, through a new
     * SimpleGeoPoint.
     */
    fun distanceFromLocation(location: TrackedLocation, location2: GeoPoint): Double =
        haversineDistanceTo(SimpleGeoPoint(location.latitude, location.longitude), location2)

    fun distanceBetweenLocations(location: TrackedLocation, location2: TrackedLocation): Double =
        haversineDistanceTo(
            SimpleGeoPoint(location.latitude, location.longitude),
            SimpleGeoPoint(location2.latitude, location2.longitude)
        )

    /**
     * @return int between 0 and 360 relative to north
     */
    fun bearingTo(location: GeoPoint, poiPosition: GeoPoint): Int {
        // Degree differences are treated as equal planar units. Each branch picks a quadrant
        // offset and flips signs so that both differences become non-negative, and the swap below
        // lets the arctangent measure from that quadrant's starting axis. Example: dE = 1, dN = -1
        // gives rotate 90 and dN becomes 1; there is no swap, atan(1) is 45, and the result is
        // 135.
        var rotate = 0
        var dE: Double = poiPosition.longitude - location.longitude
        var dN: Double = poiPosition.latitude - location.latitude
        if (dE > 0 && dN >= 0) {
            rotate = 0
        } else if (dE >= 0 && dN < 0) {
            rotate = 90
            dN *= -1.0
        } else if (dE < 0 && dN <= 0) {
            rotate = 180
            dE *= -1.0
            dN *= -1.0
        } else if (dE <= 0 && dN > 0) {
            rotate = 270
            dE *= -1.0
        }
        if (rotate != 90 && rotate != 270) {
            val temp: Double = dE
            dE = dN
            dN = temp
        }
        // Identical points match no branch above and return 0. Due east (dE = 1, dN = 0) swaps to
        // dE = 0, dN = 1 and returns 90.
        val tan: Double = if (dE == 0.0) {
            if (dN > 0) 90.0 else 0.0
        } else 180 * atan(dN / dE) / Math.PI
        // toInt truncates toward zero, so 44.9 becomes 44, and the modulo turns 360, which due
        // north produces, back into 0.
        return ((tan + rotate) % 360).toInt()
    }

    fun bearingFromLocation(location: TrackedLocation, poiPosition: GeoPoint) =
        bearingTo(SimpleGeoPoint(location.latitude, location.longitude), poiPosition)

    fun bearingBetween(location: TrackedLocation, poiPosition: TrackedLocation): Int =
            bearingTo(
                SimpleGeoPoint(location.latitude, location.longitude),
                SimpleGeoPoint(poiPosition.latitude, poiPosition.longitude)
            )

    fun relativeBearing(location: TrackedLocation, poiPosition: TrackedLocation): Int {
        // The heading is truncated to an Int before subtracting, and a negative difference gets a
        // single wrap of 360. Example: a bearing of 10 with a heading of 350 gives -340, which
        // wraps to 20 and snaps to 0.
        var bearingValue: Int = bearingBetween(location, poiPosition) - location.bearing.toInt()
        bearingValue = if (bearingValue < 0) bearingValue + 360 else bearingValue
        return roundToNearest45(bearingValue)
    }

    fun isOutsideView(location: TrackedLocation, point: GeoPoint): Boolean {
        var bearingValue: Int = bearingFromLocation(location, point) - location.bearing.toInt()
        bearingValue = if (bearingValue < 0) bearingValue + 360 else bearingValue
        val realRotation: Int = roundToNearest45(bearingValue)
        // For a wrapped difference from 0 to 359, realRotation is one of 0, 45, …, 315. The test
        // is therefore true for 90 through 270 and false for 315, 0 and 45, which means a point
        // counts as in view for raw differences of 0 to 67 or 293 to 359.
        return (realRotation < 0 || realRotation > 60) && (realRotation < 300 || realRotation > 360)
    }

    fun roundToNearest45(i: Int): Int {
        val divisor = 45
        // The value rounds up only when the remainder exceeds 22.5, so 67 gives 45 and 68 gives
        // 90, while 338 gives 360, which the modulo turns into 0. Negative remainders never exceed
        // 22.5, so -70 gives -45.
        return (if ((i % divisor) > (divisor / 2.0)) i / divisor + 1 else (i / divisor)) * divisor % 360
    }

    private fun toDegrees(radians: Double): Double = radians * 180 / PI

    private fun toRadians(degrees: Double): Double = degrees * PI / 180

}
