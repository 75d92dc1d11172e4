/*
 * Thins lists of GeoPoints and converts them to and from a compact printable string. simplify can
 * first drop near neighbours with a radial pass, then runs Douglas-Peucker either recursively,
 * collecting kept points in order, or with an explicit stack and keep-mask when discretize is set.
 * Distances are squared planar differences of raw latitude and longitude, so tolerances are in
 * degrees. encodePolyline rounds coordinates at a decimal precision and writes each delta from the
 * previous point as zig-zag 5-bit chunks, and decodePolyline sums the decoded deltas back. The
 * object keeps no state between calls.
 */
package app.geo.util

import app.navigation.point.GeoPoint
import app.navigation.point.SimpleGeoPoint
import kotlin.math.floor
import kotlin.math.pow

object PolylineUtil {
    /**
     * Compared with squared raw latitude/longitude differences, so 1.0 means one degree; simplify
     * squares it before use.
     */
    private const val DEFAULT_TOLERANCE = 1.0
    private const val DEFAULT_FLAG = false

    // Zig-zag encodes the signed value and maps its 5-bit chunks to printable characters
    private fun encodeSigned(value: Int): String {
        var value = value
        // Zig-zag step puts the sign in the low bit, making negatives odd: -1 becomes -2 and then
        // 1 after inv, while 1 becomes 2.
        if (value < 0) {
            value = value shl 1
            value = value.inv()
        } else {
            value = value shl 1
        }
        val chunks = toVariableLengthChunks(value)
        val chars: MutableList<Char> = mutableListOf()
        // Offset 63 maps chunks 0..63 to the characters '?'..'~', so a zig-zagged 1 becomes '@'.
        for (chunk in chunks) chars.add((chunk + 63).toChar())
        return chars.joinToString("")
    }

    private fun getSquareDistance(p1: GeoPoint, p2: GeoPoint): Double {
        val dx = p1.longitude - p2.longitude
        val dy = p1.latitude - p2.latitude
        return dx * dx + dy * dy
    }

    /**
     * Squared distance from p to the nearest point of segment p1-p2. t is p's projection along the
     * segment: above 1 uses p2, 0 or below stays at p1, and anything between interpolates. Example
     * in (lon, lat): with p1 at (0,0), p2 at (2,0) and p at (1,1), t is 0.5, the nearest point is
     * (1,0), and the result is 1.
     */
    private fun getSegmentDistanceSquared(p: GeoPoint, p1: GeoPoint, p2: GeoPoint): Double {
        var x = p1.longitude
        var y = p1.latitude
        var dx = p2.longitude - x
        var dy = p2.latitude - y
        // A zero-length segment skips the projection, which would divide by zero, and measures to
        // p1.
        if (dx != 0.0 || dy != 0.0) {
            val t = ((p.longitude - x) * dx + (p.latitude - y) * dy) / (dx * dx + dy * dy)
            if (t > 1) {
                x = p2.longitude
                y = p2.latitude
            } else if (t > 0) {
                x += dx * t
                y += dy * t
            }
        }
        dx = p.longitude - x
        dy = p.latitude - y
        return dx * dx + dy * dy
    }

    fun simplify(
        points: List<GeoPoint>,
        tolerance: Double = DEFAULT_TOLERANCE,
        highestQuality: Boolean = false,
        discretize: Boolean
    ): List<GeoPoint> {
        // Two or fewer points cannot be reduced, so the input list itself is returned.
        if (points.size <= 2) return points
        val sqTolerance = tolerance * tolerance

        // Unless highestQuality is set, the radial pass shortens the list before Douglas-Peucker
        // runs.
        return simplifyInternal(if (!highestQuality) radialDistanceReduce(points, sqTolerance) else points, sqTolerance, discretize)
    }

    /**
     * Simplifies with the default tolerance and without discretization
     * @param points List of GeoPoints
     */
    fun simplifyDefault(points: List<GeoPoint>, highestQuality: Boolean): List<GeoPoint> {
        return simplify(points, DEFAULT_TOLERANCE, highestQuality, DEFAULT_FLAG)
    }

    private fun simplifyInternal(points: List<GeoPoint>, sqTolerance: Double, discretize: Boolean): List<GeoPoint> {
        val lastIndex = points.size - 1
        val pointIndex: MutableList<GeoPoint> = mutableListOf()
        // The mask branch keeps points in input order and also keeps any point flagged by
        // isSkipSimplify. The recursive branch looks only at distances.
        if (discretize) {
            val usedPointsMask = douglasPeuckerMask(points, 0, lastIndex, sqTolerance)
            for (i in points.indices) {
                if (usedPointsMask[i] || points[i].isSkipSimplify()) {
                    pointIndex.add(points[i])
                }
            }
        } else {
            // always have the first point
            pointIndex.add(points[0])
            // The recursion returns only interior points, already in index order, so adding the
            // first and last points around them gives an ordered polyline.
            pointIndex.addAll(douglasPeuckerRecurse(points, 0, lastIndex, sqTolerance, pointIndex))

            // always have the last point
            pointIndex.add(points[lastIndex])
        }
        return pointIndex
    }

    private fun douglasPeuckerRecurse(points: List<GeoPoint>, first: Int, last: Int, sqTolerance: Double, results: List<GeoPoint>): List<GeoPoint> {
        val pointIndex: MutableList<GeoPoint> = mutableListOf()

        // Starting at sqTolerance means only points strictly beyond tolerance can be picked. If
        // none is, nothing between first and last is kept.
        var maxSqDist = sqTolerance
        var index = 0
        for (i in first + 1 until last) {
            val sqDist = getSegmentDistanceSquared(points[i], points[first], points[last])
            if (sqDist > maxSqDist) {
                index = i
                maxSqDist = sqDist
            }
        }
        if (maxSqDist > sqTolerance) {
            // Recurses only into sub-ranges that have interior points, meaning the two indices are
            // at least two apart.
            if (index - first > 1) {
                pointIndex.addAll(douglasPeuckerRecurse(points, first, index, sqTolerance, results))
            }
            pointIndex.add(points[index])
            if (last - index > 1) {
                pointIndex.addAll(douglasPeuckerRecurse(points, index, last, sqTolerance, results))
            }
        }
        return pointIndex
    }

    // Iterative Douglas-Peucker; returns for every point in [first, last] whether it is kept
    private fun douglasPeuckerMask(points: List<GeoPoint>, first: Int, last: Int, sqTolerance: Double): List<Boolean> {
        // A stack of [start, end] ranges replaces recursion, so deep splits do not grow the call
        // stack.
        val stack = mutableListOf<Pair<Int, Int>>()
        stack.add(first to last)

        // Holds one flag per point of [first, last], read as i - first. Every flag starts as kept
        // and is cleared only when a range proves its interior within tolerance.
        val bitSet = mutableListOf<Boolean>()
        for (i in 0..last - first) {
            bitSet.add(true)
        }
        while (!stack.isEmpty()) {
            val range: Pair<Int, Int>? = stack.removeLastOrNull()
            if (range == null) continue
            val start = range.first
            val end = range.second
            var maxSqDist = 0.0
            var index = start

            for (i in start + 1 until end) {
                if (bitSet[i - first]) {
                    val sqDist = getSegmentDistanceSquared(points[i], points[start], points[end])
                    if (sqDist > maxSqDist) {
                        index = i
                        maxSqDist = sqDist
                    }
                }
            }
            // Splitting at the farthest point makes it an endpoint of both sub-ranges. Endpoints
            // are never cleared, so that point stays kept.
            if (maxSqDist > sqTolerance) {
                stack.add(Pair(start, index))
                stack.add(Pair(index, end))
            } else {
                for (i in start + 1 until end) {
                    bitSet[i - first] = false
                }
            }
        }
        return bitSet
    }

    /**
     * Keeps the first point, then each later point that is farther than tolerance from the last
     * kept one or is flagged skip-simplify. Null entries are skipped, but the first entry must be
     * non-null.
     */
    private fun radialDistanceReduce(points: List<GeoPoint?>, sqTolerance: Double): List<GeoPoint> {
        var point = points[0]
        val resultList: MutableList<GeoPoint> = mutableListOf()
        resultList.add(point!!)
        var prevPoint = point
        var i = 1
        val len = points.size
        while (i < len) {
            point = points[i]
            if (point != null && (getSquareDistance(point, prevPoint!!) > sqTolerance || point.isSkipSimplify())) {
                resultList.add(point)
                prevPoint = point
            }
            i++
        }
        // Appends the final input point if it was dropped for being within tolerance. The check
        // uses the point's equals, and a null final entry is never appended.
        if (point != null && prevPoint != point) {
            resultList.add(point)
        }
        return resultList
    }

    // Splits the value into 5-bit chunks; every chunk but the last carries the 0x20 continuation bit
    private fun toVariableLengthChunks(value: Int): List<Int> {
        var current = value
        val result: MutableList<Int> = mutableListOf()

        // Chunks come out low bits first. For example, 100 gives 0x20 or 4 = 36, then 3, which
        // encode to 'c' and 'B'. A value below 32 gives one chunk with no continuation bit.
        while (current >= 32) {
            result.add(0x20 or (current and 0x1f))
            current = current shr 5
        }
        result.add(current)
        return result
    }

    fun decodePolyline(encodedPath: String, precision: Int): List<GeoPoint> {
        val len = encodedPath.length
        // Coordinates are integers scaled by 10^precision; at precision 5, 38.5 is 3850000.
        val factor = 10.0.pow(precision.toDouble())
        val path: MutableList<GeoPoint> = mutableListOf()
        var index = 0
        var lat = 0
        var lng = 0
        while (index < len) {
            // result starts at 1 and each character adds its chunk minus 1. Each chunk's 0x20
            // continuation bit then cancels the -1 of the next chunk, so the sum equals the plain
            // 5-bit reassembly. For example, 'c' and 'B' (chunks 36 and 3) give 1 + 35 + (2 shl 5)
            // = 100.
            var result = 1
            var shift = 0
            var b: Int
            do {
                // When Platform2.isIos is true, input that ends inside a value returns an empty
                // list instead of reading past the end.
                if (encodedPath.length < (index + 1) && Platform2.isIos) return emptyList()
                b = encodedPath[index++].code - 63 - 1
                result += b shl shift
                shift += 5
            } while (b >= 0x1f)
            // Undoes the zig-zag, where odd means negative: '@' gives result 1 and a delta of -1,
            // while 'A' gives 2 and a delta of 1.
            lat += if (result and 1 != 0) (result shr 1).inv() else result shr 1
            result = 1
            shift = 0
            do {
                if (encodedPath.length < (index + 1) && Platform2.isIos) return emptyList()
                b = encodedPath[index++].code - 63 - 1
                result += b shl shift
                shift += 5
            } while (b >= 0x1f)
            lng += if (result and 1 != 0) (result shr 1).inv() else result shr 1
            // Values come in latitude/longitude pairs of deltas, summed in lat and lng and divided
            // back to degrees.
            path.add(SimpleGeoPoint(lat / factor, lng / factor))
        }
        return path
    }

    fun encodePolyline(path: List<GeoPoint>, precision: Int): String {
        var lastLat = 0
        var lastLng = 0
        val factor = 10.0.pow(precision.toDouble())
        val result: MutableList<String> = mutableListOf()
        for (point in path) {
            val lat = point.latitude
            val lng = point.longitude
            // Rounds half up at the chosen precision; at precision 5, 38.500004 becomes 3850000.
            val latInt = floor(lat * factor + 0.5).toInt()
            val lngInt = floor(lng * factor + 0.5).toInt()
            // The first point is encoded as an offset from 0,0. Later points are offsets between
            // rounded values, so decoding sums them without adding rounding error.
            val dLat = latInt - lastLat
            val dLng = lngInt - lastLng
            val encodedLat = encodeSigned(dLat)
            val encodedLng = encodeSigned(dLng)
            result.add(encodedLat)
            result.add(encodedLng)
            lastLat = latInt
            lastLng = lngInt
        }
        return result.joinToString("")
    }
}
