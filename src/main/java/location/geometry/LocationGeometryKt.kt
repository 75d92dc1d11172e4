/*
 * Planar helpers over ISimpleLocation. One computes a bearing from raw latitude and longitude
 * differences, and the other finds the halfway point of a polyline. The midpoint sums
 * distanceInMeters over the segments until the running total passes half the route length. It then
 * interpolates inside that segment with the private helper.
 */
@file:JvmName("LocationGeometryKt")

package location.geometry

import pl.lorletix.libraries.events.model.ISimpleLocation
import pl.lorletix.libraries.events.model.SimpleLocation

// Bearing in degrees towards poiPosition: the differences are mirrored into one quadrant,
// the angle is taken there and the quadrant offset is added back.
fun ISimpleLocation.bearingBetween(poiPosition: ISimpleLocation): Float {
    var yDif = poiPosition.longitude - longitude
    var xDif = poiPosition.latitude - latitude

    var localBearing: Double
    var roundedBearing = 0

    // The longitude difference acts as y and the latitude difference as x. For example, lat +1 and
    // lon +1 give 45, while lat -1 and lon +1 give 45 + 90 = 135.
    if (yDif > 0 && xDif >= 0) {
        roundedBearing = 0
    } else if (yDif >= 0 && xDif < 0) {
        xDif *= -1
        roundedBearing = 90
    } else if (yDif < 0 && xDif <= 0) {
        yDif *= -1
        xDif *= -1
        roundedBearing = 180
    } else if (yDif <= 0 && xDif > 0) {
        yDif *= -1
        roundedBearing = 270
    }

    val temp: Double
    if (roundedBearing == 90 || roundedBearing == 270) {
        temp = yDif
        localBearing = xDif
    } else {
        temp = xDif
        localBearing = yDif
    }
    // A zero divisor gives 90 or 0 instead of dividing. When both differences are zero, no branch
    // matches and the result is 0.
    if (temp == 0.0)
        localBearing = if (localBearing > 0) 90.0 else 0.0
    else
        localBearing = 180 * Math.atan(localBearing / temp) / Math.PI
    localBearing += roundedBearing

    // Due north falls into the 270 branch and yields 360, which % 360 turns into 0.
    return (localBearing % 360).toFloat()
}

// Point lying halfway along the route described by the list.
fun List<ISimpleLocation>.midpointOfRoute(): ISimpleLocation {
    if (this.size == 1) {
        return this[0]
    }

    // This is half the total length, using integer division.
    val distances = mapIndexed { index, location ->
        val next = getOrNull(index + 1)
        if (next != null) location.distanceInMeters(next) else 0
    }.sum() / 2

    var entireDistance = -1
    var remainingDistance = -1
    var second: ISimpleLocation? = null
    var firstLocation: ISimpleLocation? = null
    val segment = this.size - 1

    var distancesPassed = 0
    if (segment > 0) {
        outer@ for (x in 0 until segment) {
            firstLocation = this[x]
            second = this[x + 1]
            entireDistance = firstLocation.distanceInMeters(second)
            distancesPassed += entireDistance

            // For example, segments of 100 m and 300 m give a half of 200. The second segment
            // passes it, with 200 remaining out of 300.
            if (distancesPassed > distances) {
                remainingDistance = distancesPassed - distances
                break@outer
            }

            entireDistance = -1
        }
    }
    val latitude = interpolate(firstLocation!!.latitude, second!!.latitude, remainingDistance.toDouble(), entireDistance.toDouble())
    val longitude = interpolate(firstLocation.longitude, second.longitude, remainingDistance.toDouble(), entireDistance.toDouble())
    return SimpleLocation(latitude, longitude)
}

/**
 * Equals second minus (second − first) × distance / entireDistance, so distance is measured back
 * from the second point.
 */
private fun interpolate(first: Double, second: Double, distance: Double, entireDistance: Double): Double {
    val sign = 1
    return second * (sign - (sign - (first / second)) * (distance / entireDistance))
}
