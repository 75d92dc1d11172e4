/*
 * Tracks which point of the current step's polyline a location is nearest and returns the
 * remaining distance along the step as a cost. cost searches up to lookAhead points before and
 * after the current index, then moves the index. It also records the step and leg it used and
 * notifies every registered listener. A change of step, leg or point count resets the index to 0
 * before the search; update sets the same state without notifying.
 */
package navigation.tracking

import app.geo.util.GeoCalculator
import app.navigation.point.GeoPoint
import app.navigation.point.TrackedLocation
import app.navigation.route.Route

class RouteProgressTracker : IndexTracker {
    class StepIndex(val index: Int)

    val listeners = ArrayList<IndexListener>()
    private var currentIndex: Int = 0
    /**
     * lastSegment holds the step index and lastPointIndex the leg index of the last computation;
     * with pointCount they decide when cost resets.
     */
    var lastSegment = 0
    var pointCount = 0
    var lastPointIndex = 0
    val lookAhead = 7

    fun addListener(listener: IndexListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: IndexListener) {
        listeners.remove(listener)
    }

    override val count get() = currentIndex

    private fun notifyListeners(index: Int) {
        for (indexListener in listeners) indexListener.onIndexChanged(index)
    }

    fun reset(currentStepPoints: List<GeoPoint>) {
        // Listeners hear 0 before currentIndex changes; lastSegment and lastPointIndex are left
        // for cost to set.
        notifyListeners(0)
        onIndexChanged(0)
        pointCount = currentStepPoints.size
    }

    override fun onIndexChanged(index: Int) {
        currentIndex = index
    }

    override fun cost(
        location: TrackedLocation,
        route: Route,
        legIndex: Int,
        stepIndex: Int,
        currentStepPoints: List<GeoPoint>
    ): Double {
        if (currentStepPoints.size < 2) {
            onIndexChanged(0)
            notifyListeners(0)
            return 0.0
        }

        if (lastSegment != stepIndex || lastPointIndex != legIndex || pointCount != currentStepPoints.size) reset(
            currentStepPoints
        )

        // Search only the points within lookAhead of the current index
        val pointsInView: MutableList<GeoPoint> =
            ArrayList()
        // Window start, clamped to 0: count 3 gives 0 and count 10 gives 3; this first part covers
        // [start, count).
        val size = if (count < lookAhead) 0 else count - lookAhead

        pointsInView.addAll(currentStepPoints.subList(size, count))

        // Far from the window start: search ahead up to the end of the step
        val endIndex = if (GeoCalculator.distanceFromLocation(
                location,
                currentStepPoints[size]
            ) > 1000
        ) currentStepPoints.size - 1 else count + lookAhead
        // The end is clamped to the list size: with count 10 and 12 points, endIndex 17 becomes
        // 12.
        pointsInView.addAll(
            currentStepPoints.subList(
                count, if (endIndex > currentStepPoints.size) currentStepPoints.size else endIndex
            )
        )

        var distance = Double.MAX_VALUE
        var nearestIndex = count
        for (pointInView in pointsInView) {
            val dist = GeoCalculator.distanceFromLocation(location, pointInView)
            if (dist < distance) {
                distance = dist
                // indexOf returns the first match, so a repeated coordinate maps to its earliest
                // position.
                nearestIndex = currentStepPoints.indexOf(pointInView)
            }
        }


        // A last point reported out of view within 40 ends the step at cost 0. Any other
        // out-of-view nearest point moves the index one point on and is measured again. A last
        // point 40 or farther away is kept.
        if (GeoCalculator.isOutsideView(location, currentStepPoints[nearestIndex])) {
            if (nearestIndex == currentStepPoints.size - 1) {
                if (distance < 40) {
                    onIndexChanged(nearestIndex)
                    lastSegment = stepIndex
                    lastPointIndex = legIndex

                    notifyListeners(nearestIndex)
                    return 0.0
                }
            } else {
                nearestIndex++
                distance = GeoCalculator.distanceFromLocation(
                    location, currentStepPoints[nearestIndex]
                )
            }
        }

        val stepPoints = currentStepPoints.subList(nearestIndex, currentStepPoints.size)

        // Only the last index, out of view within 40, passes this test, so the cost becomes 0 and
        // the loop below adds nothing.
        if (GeoCalculator.isOutsideView(
                location,
                currentStepPoints[nearestIndex]
            ) && nearestIndex > currentStepPoints.size - 2 && distance < 40
        ) distance = 0.0

        // Adds the polyline length from nearestIndex to the end, so the cost is the distance to
        // that point plus the path beyond it.
        for (i in 1 until stepPoints.size) {
            distance += GeoCalculator.distanceTo(stepPoints[i - 1], stepPoints[i])
        }

        onIndexChanged(nearestIndex)
        lastSegment = stepIndex
        notifyListeners(nearestIndex)
        lastPointIndex = legIndex
        // Returns 0 only when a later leg exists, this is the last step of its leg, and the cost
        // is under 60; e.g. with 3 legs, leg 0, last step and cost 45, the result is 0.
        return if (legIndex >= route.legs.size - 1 || stepIndex != route.legs[legIndex].steps.size - 1 || !(distance < 60)) distance
        else 0.0
    }

    /**
     * A negative index is clamped to 0; listeners are not notified.
     */
    override fun update(index: Int, stepIndex: Int, segment: Int, pointCount: Int) {
        onIndexChanged(if (index <= 0) 0 else index)
        lastSegment = stepIndex
        lastPointIndex = segment
        this.pointCount = pointCount
    }
}
