/*
 * Spherical helpers on GeoPoint: haversine distance, initial bearing, destination from a start
 * point, polyline length, and a point at a given distance along a polyline. Distances pass through
 * UnitConverter, which turns a length in a named unit into an angle in radians and back, so every
 * unit string must be a key it knows. pointAtDistance combines the others: it sums leg lengths
 * with distanceBetween, then steps back from the first vertex past the target using initialBearing
 * and destinationPoint.
 */
package app.geo.units

import app.navigation.point.GeoPoint
import app.navigation.point.SimpleGeoPoint
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class GeoDistance private constructor() {

    companion object Calculator {
        /**
         * Example with two vertices 5 apart and dist 3: at i=0 sumDist is 0, so 5 is added; at i=1
         * sumDist 5 ≥ 3 gives delta −2, and destinationPoint moves 2 back from coords[1]. A dist
         * of 0 returns coords[0], and a dist past the end returns the last vertex. coords needs at
         * least one point, and dist must not be negative, since the first step would then read
         * coords[-1].
         */
        fun pointAtDistance(coords: List<GeoPoint>, dist: Double, units: String): GeoPoint {
            var i = 0
            var sumDist = 0.0
            while (i < coords.size) {
                if (dist >= sumDist && i == coords.size - 1) {
                    break
                } else if (sumDist >= dist) {
                    val delta = dist - sumDist
                    if (delta == 0.0) {
                        return coords.get(i)
                    } else {
                        // Bearing from coords[i] back to coords[i-1], turned by 180° to face
                        // forward; paired with the negative delta, this moves backward toward
                        // coords[i-1].
                        val interpolatedBearing: Double = initialBearing(
                            coords[i],
                            coords[i - 1]
                        ) - 180
                        return destinationPoint(coords[i], delta, interpolatedBearing, units)
                    }
                }

                sumDist += distanceBetween(coords[i], coords[i + 1], units)
                i += 1
            }
            return coords[coords.size - 1]
        }

        /**
         * Forward azimuth from point1 to point2 in degrees, within the −180 to 180 range that
         * atan2 gives.
         */
        fun initialBearing(point1: GeoPoint, point2: GeoPoint): Double {
            val radianLongitude = UnitConverter.degreesToRadians(point1.longitude)
            val radianLongitude2 = UnitConverter.degreesToRadians(point2.longitude)
            val radianLatitude = UnitConverter.degreesToRadians(point1.latitude)
            val radianLatitude2 = UnitConverter.degreesToRadians(point2.latitude)
            val distance = radianLongitude2 - radianLongitude
            val y = sin(distance) * cos(radianLatitude2)
            val x =
                cos(radianLatitude) * sin(radianLatitude2) - sin(radianLatitude) * cos(
                    radianLatitude2
                ) * cos(distance)

            return UnitConverter.radiansToDegrees(atan2(y, x))
        }

        fun destinationPoint(
            point: GeoPoint,
            distance: Double,
            bearing: Double,
            units: String
        ): GeoPoint {
            val radianLongitude = UnitConverter.degreesToRadians(point.longitude)
            val radianLatitude = UnitConverter.degreesToRadians(point.latitude)
            val radianBearing = UnitConverter.degreesToRadians(bearing)
            // Angular distance is the length divided by the unit's per-radian factor; the
            // resulting longitude is not wrapped into −180..180.
            val radianDistance = UnitConverter.toRadians(distance, units)
            val latitude = asin(
                sin(radianLatitude) * cos(radianDistance) + cos(radianLatitude) * sin(
                    radianDistance
                ) * cos(radianBearing)
            )
            val longitude = radianLongitude + atan2(
                sin(radianBearing) * sin(radianDistance) * cos(radianLatitude),
                cos(radianDistance) - sin(radianLatitude) * sin(latitude)
            )

            return SimpleGeoPoint(
                UnitConverter.radiansToDegrees(latitude),
                UnitConverter.radiansToDegrees(longitude)
            )
        }

        fun distanceBetween(
            point1: GeoPoint,
            point2: GeoPoint,
            units: String = UnitNames.kilometersAlias
        ): Double {
            val latDiff =
                UnitConverter.degreesToRadians(point2.latitude - point1.latitude)
            val lonDiff =
                UnitConverter.degreesToRadians(point2.longitude - point1.longitude)
            // Haversine term a; 2·atan2(√a, √(1−a)) is the central angle, which is then scaled
            // back to the requested unit.
            val a = sin(latDiff / 2.0).pow(2.0) + sin(lonDiff / 2.0)
                .pow(2.0) * cos(
                UnitConverter.degreesToRadians(point1.latitude)
            ) * cos(
                UnitConverter.degreesToRadians(
                    point2.latitude
                )
            )

            return UnitConverter.fromRadians(
                2.0 * atan2(sqrt(a), sqrt(1.0 - a)), units
            )
        }

        fun routeLength(coords: List<GeoPoint>, units: String): Double {

            var startPoint = coords[0]
            // Folds over consecutive pairs; a single point gives 0, and an empty list throws at
            // coords[0].
            return coords.subList(1, coords.size)
                .fold(0.0) { sum, currentPoint ->
                    val distanceAndIndex = distanceBetween(
                        startPoint, currentPoint, units
                    )
                    startPoint = currentPoint
                    sum + distanceAndIndex
                }
        }
    }
}
