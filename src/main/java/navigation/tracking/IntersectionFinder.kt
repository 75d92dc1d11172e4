/*
 * Ranks route intersections by how far along the current step's points each one lies, then returns
 * the nearest ones past a given distance. updateCandidates must run first, because findClosestPair
 * reads only the stored list, which each update replaces.
 */
package navigation.tracking

import app.geo.util.distanceBetween
import app.geo.util.sumWithNeighbors
import app.navigation.point.GeoPoint
import app.navigation.route.RoutePoint

class IntersectionFinder {
    private val defaultIntersection = RoutePoint()

    private val candidates = mutableListOf<Pair<RoutePoint, Double>>()

    /**
     * Keeps candidates strictly past distance, nearest first. Example: candidates at 50, 120 and
     * 300 with distance 100 give (120, 300). A single match is paired with itself, and no match
     * gives two default points.
     */
    fun findClosestPair(distance: Double): Pair<RoutePoint, RoutePoint> {
        val list = candidates
            .filter { it.second > distance }
            .sortedBy {
                it.second - distance
            }
            .map {
                it.first
            }

        return if (list.size > 1) list[0] to list[1]
        else if (list.isNotEmpty()) list[0] to list[0]
        else defaultIntersection to defaultIntersection
    }

    fun updateCandidates(
        intesections: List<RoutePoint>,
        currentStepPoints: MutableList<GeoPoint>
    ) {

        val candidates = intesections.map {
            // This is the first step point within 10 of the intersection. If there is none, index
            // is -1 and take(0) yields no points.
            val index =
                currentStepPoints
                    .indexOfFirst { p -> p.distanceBetween(it.location) < 10.0 }
            val points = currentStepPoints.take(index + 1)
            // Sum of distances between consecutive points
            val distance = points
                .sumWithNeighbors { prev, current, _ ->
                    if (prev == null) 0.0 else prev.distanceBetween(current)
                }
            it to distance
        }
        this.candidates.clear()
        this.candidates.addAll(candidates)

    }
}
