/*
 * Estimates how far a target point still is from the end of a polyline of step points, measured
 * along the polyline. distanceToTarget pairs each point with its distance to the target.
 * pickBestCandidate then picks either the final point or the start of the nearest segment, and
 * findRemainingDistance sums the polyline after that point. A target far from every segment yields
 * Double.MAX_VALUE.
 */
package navigation.tracking

import app.geo.util.distanceBetween
import app.geo.util.mapBoth
import app.geo.util.projectOntoLine
import app.geo.util.sumWithNeighbors
import app.navigation.point.GeoPoint

class ClosestPointFinder(
    private val stepPoints: List<GeoPoint>
) {
    data class PointWithDistance(
        val point: GeoPoint,
        val stepIndex: Int,
        val distanceToTarget: Double,
        val additionalOffset: Double = 0.0
    )

    /**
     * Sums the segment lengths from index + 1 onward, so the segment leaving index is excluded;
     * the lambda adds 0 for the first point. An index of -1 gives Double.MAX_VALUE.
     */
    private fun List<GeoPoint>.findRemainingDistance(
        index: Int
    ): Double {
        return if (index == -1) return Double.MAX_VALUE
        else drop(index + 1).sumWithNeighbors { previous, current, _ ->
            if (previous == null) 0.0
            else previous.distanceBetween(current)
        }
    }

    fun distanceToTarget(target: GeoPoint): Double {

        // 1. Map each point to its PointWithDistance with index
        val mappedWithIndex = stepPoints.mapIndexed { index, geoPoint ->
            PointWithDistance(
                point = geoPoint,
                stepIndex = index,
                distanceToTarget = geoPoint.distanceBetween(target)

            )
        }

        // 2. Pick the matching point, or the start of the closest segment
        val closestPoint = pickBestCandidate(mappedWithIndex, target)

        // Example: points A, B, C, with A–B 100 and B–C 50, and the target projecting onto A–B 40
        // from A; the candidate is A with offset 60, the sum from B is 50, so the result is 110.
        return if (closestPoint == null) Double.MAX_VALUE
        else stepPoints.findRemainingDistance(closestPoint.stepIndex) + closestPoint.additionalOffset
    }

    private fun pickBestCandidate(
        mappedWithIndex: List<PointWithDistance>,
        target: GeoPoint
    ): PointWithDistance? {
        // A target within 10 of the final point counts as arrived, and nothing follows that point.
        // last() needs at least one step point.
        if (mappedWithIndex.last().distanceToTarget <= 10) return mappedWithIndex.last()

        val lines =
            mappedWithIndex.zipWithNext().asSequence().map {
                val closestPoint = target.projectOntoLine(
                    it.mapBoth { point -> point.point }
                )

                val closestDistance = closestPoint.distanceBetween(target)
                LineWithClosestPoint(
                    it, closestPoint, closestDistance
                )
            }.minByOrNull { it.closestPointDistance }
        // Null with fewer than two points; the nearest segment is accepted only within 15 of the
        // target.
        return if (lines == null) null
        else {
            if (lines.closestPointDistance <= 15) {
                // The distance from the projected point forward to the segment end becomes the
                // extra offset.
                lines.pointA.copy(
                    additionalOffset = lines.closestPoint.distanceBetween(lines.pointB.point)
                )
            } else null
        }
    }

    data class LineWithClosestPoint(
        val pointA: PointWithDistance,
        val pointB: PointWithDistance,
        val closestPoint: GeoPoint,
        val closestPointDistance: Double
    ) {
        /**
         * Builds the record from a pair made by zipWithNext.
         */
        constructor(
            pair: Pair<PointWithDistance, PointWithDistance>,
            closestPoint: GeoPoint,
            closestDrivingDistance: Double
        ) : this(pair.first, pair.second, closestPoint, closestDrivingDistance)
    }
}
