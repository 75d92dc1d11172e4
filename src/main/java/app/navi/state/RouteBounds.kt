/*
 * Computes the map bounding box that encloses decoded route polylines or geo points by tracking
 * running minimum and maximum latitude and longitude. Each factory starts the edges at inverted
 * sentinels and widens them for each point. It then builds LatLngBounds in north, east, south,
 * west order. fromRoutes and fromPoints skip NaN and out-of-range coordinates, while fromRoute
 * takes every decoded point as it is.
 */
package app.navi.state

import app.navigation.point.GeoPoint
import app.navigation.route.Route
import com.mapbox.geojson.Point
import com.mapbox.geojson.utils.PolylineUtils
import com.mapbox.mapboxsdk.geometry.LatLngBounds

class RouteBounds() {

    companion object {
        /**
         * Sentinels start inverted so the first accepted point sets every edge; with no accepted
         * points the world bounds are returned.
         */
        fun fromRoutes(routes: List<Route>): LatLngBounds {
            var west = 360.0
            var east = -360.0
            var north = -90.0
            var south = 90.0
            routes.forEach {
                // Polylines are decoded at precision 6, so each geometry must be encoded with six
                // decimal places.
                val points: List<Point> = PolylineUtils.decode(it.geometry, 6)
                points.filter { point ->
                    !point.latitude().isNaN() && !point.longitude().isNaN()
                }.forEach {
                    val pt = it
                    val lat = pt.latitude()
                    val lon = pt.longitude()
                    if (isValidLatitude(lat) && isValidLongitude(lon)) {
                        south = if (lat < south) lat else south
                        north = if (lat > north) lat else north
                        east = if (lon > east) lon else east
                        west = if (lon < west) lon else west
                    }
                }

            }
            if (north < south) return LatLngBounds.world()
            return LatLngBounds.from(north, east, south, west)
        }

        fun fromRoute(route: Route): LatLngBounds {
            // Unlike fromRoutes, there is no NaN, range or empty check here, so an empty geometry
            // passes the untouched sentinels, north -90 and south 90, to LatLngBounds.from.
            val points: List<Point> = PolylineUtils.decode(route.geometry, 6)
            var west = 360.0
            var east = -360.0
            var north = -90.0
            var south = 90.0
            points.forEach {
                val pt = it
                val lat = pt.latitude()
                val lon = pt.longitude()
                south = if (lat < south) lat else south
                north = if (lat > north) lat else north
                east = if (lon > east) lon else east
                west = if (lon < west) lon else west
            }
            return LatLngBounds.from(north, east, south, west)
        }

        fun fromPoints(points: List<GeoPoint>): LatLngBounds {
            var west = 360.0
            var east = -360.0
            var north = -90.0
            var south = 90.0
            points.filter { point ->
                !point.latitude.isNaN() && !point.longitude.isNaN()
            }.forEach {
                val pt = it
                val lat = pt.latitude
                val lon = pt.longitude
                if (isValidLatitude(lat) && isValidLongitude(lon)) {
                    south = if (lat < south) lat else south
                    north = if (lat > north) lat else north
                    east = if (lon > east) lon else east
                    west = if (lon < west) lon else west
                }
            }
            // There is no empty check here, so with no accepted points the inverted sentinels go
            // straight to LatLngBounds.from.
            return LatLngBounds.from(north, east, south, west)
        }

        private fun isValidLatitude(lat: Double): Boolean {
            // The bounds are strict, so a point exactly at a pole, latitude 90, is skipped.
            return lat < 90.0 && lat > -90.0
        }

        private fun isValidLongitude(lon: Double): Boolean {
            // Anything strictly inside ±360 is allowed, so a longitude of 200 is kept.
            return lon < 360.0 && lon > -360.0
        }
    }
}
