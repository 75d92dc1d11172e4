/*
 * Tracks which lanes objects apply, using distances to each object's start and end that
 * ClosestPointFinder measures over the current step's points. updateLanes rebuilds the list for
 * each step and keeps entries that are still active. findActiveLane then flips the active flags
 * for a position and picks one entry. clear empties all state.
 */
package navigation.tracking

import app.navigation.point.ResultListener
import app.navigation.route.RouteStep
import navi.guide.lane.LanesObject

class LaneTracker(val logger: ResultListener) {
    data class LanesDistances(val lanesObject: LanesObject,
                              val distanceToStart: Double,
                              val distanceToEnd:Double,
                              var isActive: Boolean = false)

    private val laneDistances = mutableListOf<LanesDistances>()

    fun clear() {
        this.laneDistances.clear()
    }

    /**
     * An entry turns active once the argument exceeds its distanceToStart and inactive once it
     * exceeds its distanceToEnd; otherwise it keeps its flag. Among active entries the largest
     * distanceToEnd wins; the result is null if none is active.
     */
    fun findActiveLane(distanceToEnd: Double): LanesObject? {
        for(laneDistances in laneDistances) {
            if (distanceToEnd > laneDistances.distanceToStart) {
                laneDistances.isActive = true
            }
            if (distanceToEnd > laneDistances.distanceToEnd) {
                laneDistances.isActive = false
            }
        }
        val filterNotNull = this.laneDistances.filter { it.isActive }
            .maxByOrNull {
                it.distanceToEnd
            }?.lanesObject
        return filterNotNull
    }

    fun updateLanes(
        lanes: List<LanesObject>,
        currentStep: RouteStep
    ) {
        val steps = currentStep.points
        val closestPointFinder = ClosestPointFinder(steps)

        // Only lanes whose start step has been reached are measured.
        val potentialLanesDistances = lanes
            .filter { currentStep.stepNumber >= it.startPointStepId }
            .map {
                LanesDistances(
                    lanesObject = it,
                    distanceToStart = closestPointFinder.distanceToTarget(it.startPoint),
                    distanceToEnd = closestPointFinder.distanceToTarget(it.endPoint)
                )
            }

        val activeLanes = laneDistances.filter { it.isActive }

        val newDistances = activeLanes + potentialLanesDistances

        // Merges entries with the same start and end points. A group of several keeps the inactive
        // new entry and marks it active, carrying the lane over. A lone new entry stays inactive.
        // A lone active entry without a match gets MAX_VALUE distances, so findActiveLane never
        // turns it off and ranks it first.
        val nextLanes = newDistances.groupBy {
            "${it.lanesObject.startPoint}${it.lanesObject.endPoint}"
        }.values.map {
           val first = it.singleOrNull()
           if(first == null) {
               it.first { s -> !s.isActive }.also { l -> l.isActive = true }
           } else {
               if(!first.isActive) {
                   logger.onMessage("Found new lanes object: ${first.lanesObject}")
                   first
               } else {
                   logger.onMessage("Could not find lanes end in next step: ${first.lanesObject.endPoint}")
                   first.copy(distanceToStart = Double.MAX_VALUE,
                       distanceToEnd = Double.MAX_VALUE)
               }
           }

        }

        laneDistances.clear()
        laneDistances.addAll(nextLanes)


    }


}
