/*
 * Geometry helpers on GeoPoint: a planar projection of a point onto a segment, a spherical
 * cross-track distance and a distance shortcut, plus the degree/radian conversions that the
 * spherical math uses. projectOntoLine treats latitude and longitude as flat coordinates, while
 * crossTrackDistance works on a 6371 km sphere and returns meters.
 */
package app.geo.util

import app.navigation.point.GeoPoint
import app.navigation.point.SimpleGeoPoint
import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * Example: for a segment from (lat 0, lon 0) to (lat 0, lon 10) and this point at (lat 5, lon 4),
 * u = (4·10 + 5·0) / 100 = 0.4, so the result is (lat 0, lon 4); points beyond either end snap to
 * that endpoint.
 */
fun GeoPoint.projectOntoLine(line: Pair<out GeoPoint, out GeoPoint>): GeoPoint {
    val (pA, pB) = line
    // Fraction along the segment, clamped so the projection stays between its endpoints
    val u = (
        ((this.longitude - pA.longitude) * (pB.longitude - pA.longitude) +
                (this.latitude - pA.latitude) * (pB.latitude - pA.latitude)) /
                ((pB.longitude - pA.longitude) * (pB.longitude - pA.longitude) +
                        (pB.latitude - pA.latitude) * (pB.latitude - pA.latitude))
        ).coerceIn(0.0, 1.0)
    return SimpleGeoPoint(
        pA.latitude + u * (pB.latitude - pA.latitude),
        pA.longitude + u * (pB.longitude - pA.longitude)
    )
}

infix fun GeoPoint.distanceBetween(other: GeoPoint): Double =
    GeoCalculator.distanceTo(this, other)

/**
 * Distance in meters between this point and the great circle through the two points of [line].
 */
fun GeoPoint.crossTrackDistance(line: Pair<out GeoPoint, out GeoPoint>): Double {
    val (start, end) = line
    val θ13 = sin(toRadians(this.longitude - start.longitude)) * cos(toRadians(this.latitude))
    val θ23 = cos(toRadians(start.latitude)) * sin(toRadians(this.latitude)) - sin(toRadians(start.latitude)) * cos(toRadians(this.latitude)) * cos(toRadians(this.longitude - start.longitude))
    // Bearing from start to this point, folded into (0, 360] and mirrored by the 360-minus step; θ
    // gets the same treatment, so their difference only flips sign, which the final abs removes.
    val θd = 360.0 - (toDegrees(atan2(θ13, θ23)) + 360) % 360

    val θa = toDegrees(atan2(
        sin(toRadians(end.longitude - start.longitude)) * cos(toRadians(end.latitude)),
        cos(toRadians(start.latitude)) * sin(toRadians(end.latitude)) - sin(toRadians(start.latitude)) * cos(toRadians(end.latitude)) * cos(toRadians(end.longitude - start.longitude))
    ))
    val θ = 360.0 - (θa + 360) % 360

    // Angular distance in radians from start to this point, by the spherical law of cosines; the
    // multiply and divide by R cancel out.
    val δ13 = toRadians(start.latitude).let { aC ->
        val sθa = doubleArrayOf(this.latitude, this.longitude - start.longitude)
            .map { toRadians(it) }
            .let { L ->
                acos(sin(aC) * sin(L[0]) + cos(aC) * cos(L[0]) * cos(L[1])).let { r13 ->
                    val R = 6371.0
                    (r13 * R / R)
                }
            }
        sθa
    }

    // The cross-track angle times the 6371 km radius gives kilometers, which the return converts
    // to meters.
    val xt = toRadians(θd).let { a ->
        toRadians(θ).let { b ->
            asin(sin(δ13) * sin(a - b)).let { sxt ->
                sxt * 6371.0
            }
        }
    }

    return Math.abs(xt) * 1000.0
}

fun toRadians(d: Double): Double = d * PI / 180.0

fun toDegrees(d: Double): Double = d * 180.0 / PI
