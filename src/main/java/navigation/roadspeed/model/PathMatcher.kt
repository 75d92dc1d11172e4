/*
 * Finds which segment of a polyline lies nearest a location and whether the location's bearing
 * follows it. Subclasses supply segments and isDirected and call updateMatch during init, which
 * fills segmentIndex, segmentBearing, isReversed, isOnRoute and bearingDelta; currentSegment then
 * reads segments at segmentIndex and throws if segments is empty.
 */
package navigation.roadspeed.model

import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.network.model.Coordinates
import app.map.geometry.coordinatesToLocation
import route.line.LineEquation
import route.line.isWithinCourseDiff
import kotlin.math.abs

abstract class PathMatcher(val location: ILocation) {
    var isReversed = false
    var segmentIndex: Int = 0
    var segmentBearing: Double = 0.0
    private val tolerance: Int = 25                       // degrees
    private val maxAngle: Int = 90                        // degrees

    var bearingDelta: Double = 180.0
    var minDistance: Double = Double.MAX_VALUE
    abstract val isDirected: Boolean

    var isOnRoute: Boolean = true
    abstract val segments: List<LineEquation>

    val currentSegment: LineEquation get() = segments[segmentIndex]

    fun updateMatch() {
        var shortestDistanceIndex = -1
        segments.forEachIndexed { index, it ->
            val distance = it.distanceTo(Coordinates(location.latitude, location.longitude))
            // Strict comparison keeps the first of equally near segments; since minDistance is
            // never reset, a repeated call finds no index unless a segment is nearer than before,
            // and then marks the matcher off route.
            if (distance < minDistance) {
                minDistance = distance
                shortestDistanceIndex = index
            }
        }

        if (shortestDistanceIndex == -1) {
            isOnRoute = false
            return
        }
        var bearing = segments[shortestDistanceIndex].firstPoint.coordinatesToLocation()
            .distanceTo(segments[shortestDistanceIndex].secondPoint.coordinatesToLocation())

        segmentBearing = bearing
        // Negative bearings are shifted into 0..360, e.g. -30 becomes 330.
        if (segmentBearing < 0.0) segmentBearing += 360

        val currentBearing = location.bearing

        // The user is moving in the same direction as the segment
        if (isWithinCourseDiff(segmentBearing, currentBearing, tolerance)) {
            isReversed = false
            isOnRoute = true
        }

        // On a two-way road the user may move against the segment (e.g. after a u-turn),
        // so the segment is matched reversed
        else if ((!isDirected) && isWithinCourseDiff(segmentBearing, currentBearing - 180, maxAngle)) {
            isReversed = true
            isOnRoute = isWithinCourseDiff(segmentBearing, currentBearing - 180, tolerance)
        }

        else {
            isOnRoute = false
        }

        segmentIndex = shortestDistanceIndex

        if (isReversed) segmentBearing -= 180.0

        // Folds the difference into 0..180, e.g. current 350 and segment 10 give 340, then 360 -
        // 340 = 20.
        var delta = abs(currentBearing - segmentBearing) % 360.0
        bearingDelta = if (delta > 180) 360 - delta else delta

    }
}
