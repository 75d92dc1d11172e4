/*
 * Computes, for one position on a route, how much duration and distance remain from the current
 * step through the last leg. The constructor takes leg and step indices plus the distance traveled
 * in the current step, and derives every remaining-value field at once. progressPercent and
 * progressFraction stay 0 until updateProgress is called.
 */
package app.navigation.route

import app.navigation.point.GeoPoint
import app.navigation.point.TrackedLocation
import navi.guide.lane.LanesObject

class RouteProgress(
    val traveledDistance: Double,
    stepIndex: Int,
    legIndex: Int,
    val currentStepPoints: List<GeoPoint>,
    val route: Route,
    val routeIndex: Int,
    val location: TrackedLocation,
    intersections: Pair<RoutePoint, RoutePoint> = RoutePoint() to RoutePoint(),
    val reference: LanesObject?
) {
    var stepIndex = 0
        private set
    var legIndex = 0
        private set
    val previousIntersections: RoutePoint
    val nextIntersections: RoutePoint
    var distanceDone: Long = 0
        private set
    var accumulatedDistance = 0.0
        private set
    var accumulatedDuration: Long = 0
        private set
    var distanceToEnd = 0.0
        private set
    var remainingDistance = 0.0
        private set
    var progressPercent = 0.0
        private set
    var progressFraction = 0.0
        private set

    fun getLeg(): Leg {
        return route.legs[legIndex]
    }

    fun getStep(): RouteStep {
        return getLeg().steps[stepIndex]
    }

    fun getStepDistanceLeft(): Double {
        return getStep().distance - traveledDistance
    }

    /**
     * Looks only inside the current leg: on a leg's last step this is null even when another leg
     * follows, unlike nextStep.
     */
    val nextManeuver: Maneuver2?
        get() = if (stepIndex + 1 == getLeg().steps.size) null else getLeg().steps[stepIndex + 1].maneuver
    val previousManeuver: Maneuver2?
        get() = if (stepIndex == 0) null else getLeg().steps[stepIndex - 1].maneuver
    val nextStep: RouteStep?
        get() {
            if (hasNextStep()) {
                return getLeg().steps[stepIndex + 1]
            } else if (route.hasNextLeg(legIndex)) {
                return route.legs[legIndex + 1].steps[0]
            }
            return null
        }

    fun getNextStepPoints(): List<GeoPoint>? {
        return nextStep?.points
    }

    val maneuver: Maneuver2
        get() = getStep().maneuver

    fun hasNextStep(): Boolean {
        return route.hasNextStep(legIndex, stepIndex)
    }

    fun updateProgress(percentage: Double) {
        // Blends the given fraction with the share of route.distance still left, e.g. percentage
        // 0.5 and remainingDistance / route.distance of 0.2 give (0.5 * 0.2 + 0.5) * 100 = 60.
        progressPercent = ((1 - percentage) * (remainingDistance / route.distance) + percentage) * 100
        progressFraction = percentage
    }

    /**
     * Goes back through the constructor, so derived values are recomputed and progressPercent and
     * progressFraction are 0 on the copy until updateProgress is called on it; only the point list
     * is copied.
     */
    fun copy(): RouteProgress {
        return RouteProgress(
            traveledDistance, stepIndex,
            legIndex, ArrayList(currentStepPoints),
            route, routeIndex, location, previousIntersections to nextIntersections, reference
        )
    }

    private fun computeStepProgress() {
        val leg = getLeg()
        var subsetSteps: List<RouteStep> = if (stepIndex + 1 < leg.steps.size) leg.steps.subList(stepIndex + 1, leg.steps.size) else ArrayList()
        // The denominator reduces to the step's distance, so this is the share of the step covered
        // times its duration: 50 of 200 with duration 40 gives 10, and later steps of 30 and 20
        // raise it to 60.
        var distanceDone = traveledDistance / (getStepDistanceLeft() + traveledDistance) * getStep().duration
        var stepsDistance = traveledDistance
        for (step in subsetSteps) {
            stepsDistance += step.distance
            distanceDone += step.duration.toDouble()
        }
        this.distanceDone = distanceDone.toLong()
        accumulatedDistance = stepsDistance
    }

    private fun computeRemaining() {
        distanceToEnd = accumulatedDistance
        accumulatedDuration = distanceDone
        var i = legIndex
        val lastLegIndex = route.legs.size - 1
        if (lastLegIndex > i) {
            for (x in i + 1 until route.legs.size) {
                distanceToEnd += route.legs[x].distance
                accumulatedDuration += route.legs[x].duration.toLong()
            }
        }
        remainingDistance = route.distance - distanceToEnd
    }

    /**
     * This block comes after all property declarations, so their initial zeros are assigned first
     * and do not overwrite the computed values. The indices must be set before the compute calls
     * because getLeg reads them, and computeRemaining reads what computeStepProgress stores.
     */
    init {
        this.stepIndex = stepIndex
        previousIntersections = intersections.first
        nextIntersections = intersections.second
        this.legIndex = legIndex
        computeStepProgress()
        computeRemaining()
        remainingDistance = route.distance - distanceToEnd
    }
}
