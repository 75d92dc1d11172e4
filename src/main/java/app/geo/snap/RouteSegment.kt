/*
 * Models the straight line through two route points as latitude = slope × longitude + intercept,
 * computing both coefficients once at construction, and projects points or tracked locations onto
 * that line. The two zero-coefficient cases are handled directly by copying one coordinate from
 * start; all other lines go through the perpendicular foot.
 */
package app.geo.snap

import app.navi.GeoUtils
import app.navigation.point.GeoPoint
import app.navigation.point.SimpleGeoPoint
import app.navigation.point.TrackedLocation
import app.simulate.LocationImpl

class RouteSegment(val start: GeoPoint, val end: GeoPoint) {
    var slope = 0.0
        private set
    var intercept = 0.0
        private set

    init {
        calculateLineCoefficients()
    }



    private fun calculateLineCoefficients() {
        GeoUtils.lineCoefficients(start, end).also {
            slope = it[0] // Slope (m)
            intercept = it[1] // Intercept (b)
        }
    }

    /**
     * Returns a new location. The else branch replaces tracked with a fresh LocationImpl built
     * from the foot point, so speed is copied only after the when, where it survives that
     * replacement.
     */
    fun snapLocation(location : TrackedLocation): TrackedLocation {
        var tracked : TrackedLocation = LocationImpl(location)
        tracked.run {
            when {
                slope == 0.0 && intercept == 0.0 -> {
                    latitude = location.latitude
                    longitude = start.longitude
                }
                slope == 0.0 -> {
                    latitude = start.latitude
                    longitude = location.longitude
                }
                else -> {
                    tracked =
                        LocationImpl(GeoUtils.perpendicularFoot(slope, intercept, SimpleGeoPoint(location)))
                }
            }
        }
        tracked.speed = location.speed
        return tracked
    }

    // Distance from the point to the segment
    fun distanceTo(coordinates: GeoPoint): Double {
        return GeoUtils.distanceToSegment(start,end, coordinates)
    }

    fun projectOntoLine(coordinates: GeoPoint): GeoPoint {
        return when {
            slope == 0.0 && intercept == 0.0 -> SimpleGeoPoint(coordinates.latitude, start.longitude)
            slope == 0.0 -> SimpleGeoPoint(start.latitude, coordinates.longitude)
            else -> GeoUtils.perpendicularFoot(slope, intercept, coordinates)
        }
    }

    /**
     * Inverts latitudeAt; with a slope of 0 the division gives an infinite or NaN longitude, so
     * callers need a nonzero slope.
     */
    fun longitudeAt(latitude: Double): Double {
        return (latitude - intercept) / slope
    }

    fun latitudeAt(longitude: Double): Double {
        return slope * longitude + intercept
    }
}
