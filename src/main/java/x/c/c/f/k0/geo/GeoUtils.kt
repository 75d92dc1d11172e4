/*
 * Provides geometry helpers for map display on a spherical Earth model. One finds the bounding box
 * of a set of points; the other builds a ring of points approximating a circle around a center.
 * Both take and return degrees and use Mapbox types, and the circle math converts to radians
 * internally.
 */
package x.c.c.f.k0.geo

import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.sin

object GeoUtils {

    private const val EARTH_RADIUS = 6.371e6

    fun boundsOf(points: List<Point>): LatLngBounds {
        // Each bound starts at the opposite extreme, so the first point replaces all four. With an
        // empty list these starting values are returned unchanged.
        var latSouth = 90.0
        var latNorth = -90.0
        var lngEast = -360.0
        var lngWest = 360.0
        for (point in points) {
            val lat: Double = point.latitude()
            val lng: Double = point.longitude()
            if (lat < latSouth) {
                latSouth = lat
            }
            if (lat > latNorth) {
                latNorth = lat
            }
            if (lng > lngEast) {
                lngEast = lng
            }
            if (lng < lngWest) {
                lngWest = lng
            }
        }
        // The argument order is north, east, south, west.
        return LatLngBounds.from(latNorth, lngEast, latSouth, lngWest)
    }

    /*
    Approximates a circle of the given radius (in meters) around the center
    as a closed ring of points.
     */
    fun circlePoints(latitude: Double, longitude: Double, radiusM: Double) : List<Point> {
        // Evaluates to 180 steps. The loop below is inclusive, giving 181 points.
        val numberOfPoints = floor(360/2.0)

        // This is the angular distance: for example, 1000 m gives about 1.57e-4 radians.
        val distRadians = radiusM / EARTH_RADIUS

        val centerLatitude = PI * latitude / 180
        val centerLongitude = PI * longitude / 180

        val polyPoints = mutableListOf<Point>()

        // Compute each point on the circle from its bearing to the center
        for (index in 0..numberOfPoints.toInt()) {
            // Bearings advance in 2-degree steps: index 45 is 90 degrees and index 180 is 360
            // degrees, so the last point repeats the first and closes the ring.
            val bearing = PI * index.toDouble() * 2.0 / 180.0
            // Spherical destination-point formula for the latitude reached along this bearing.
            val pointLatitude = asin(
                sin(centerLatitude) * cos(distRadians)
                        + cos(centerLatitude) * sin(distRadians) * cos(bearing)
            )
            val pointLongitude = centerLongitude + atan2(
                sin(bearing) * sin(distRadians) * cos(centerLatitude),
                cos(distRadians) - sin(centerLatitude) * sin(pointLatitude)
            )
            // fromLngLat takes longitude first, and both values are converted back to degrees.
            polyPoints.add(Point.fromLngLat(pointLongitude * 180 / PI, pointLatitude * 180 / PI))
        }
        return polyPoints
    }
}
