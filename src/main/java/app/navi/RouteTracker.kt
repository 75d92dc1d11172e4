/*
 * Turns each location into a RouteProgress for the current route: trackLocation measures distance
 * with the IndexTracker, decides whether to advance a step or leg, builds the progress object,
 * notifies listeners and then asks the off-route detector. legIndex, stepIndex and routePoints
 * hold the shared position; resetPosition sets them before tracking, and advanceProgress moves
 * them forward, each time refreshing the lane, intersection and arrow helpers for the new step.
 * When off route, it either hands an alternative's id back to Navigator.switchToRoute or grows
 * progressFraction and reports the location to the OffRouteListener. progressFraction is carried
 * into every RouteProgress and is reset whenever the tracked location changes.
 */
package app.navi

import navigation.arrow.ArrowBuilder
import navigation.detection.OffRouteDetector
import navigation.detection.OffRouteListener
import app.navigation.point.GeoPoint
import app.navigation.point.ResultListener
import app.navigation.point.TrackedLocation
import app.navigation.route.Route
import app.navigation.route.RouteProgress
import app.navigation.route.RouteStep
import navigation.tracking.IntersectionFinder
import navigation.tracking.LaneTracker
import navigation.tracking.IndexTracker
import app.geo.util.GeoCalculator
import app.navi.util.plusNonNull

/**
 * Route progress controller gives update and watch over route progress
 * it construct object for update every progress
 * also depending on remaining distance to leg update index for leg and step
 * and
 * if the off route detector reports the location as off route
 * either switch to a close alternative route or call callback for offRoute
 * WE USE 2 WAY INTERACTION WITH THIS OBJECTS
 * 1. after building new leg, step will be provided to arrow controller to regenerate new arrow events
 * 2. if an alternative is close to current provided location navigator switches to that alternative route
 *
 */
class RouteTracker(
    private val offRouteListener: OffRouteListener,
    private val offRouteDetector: OffRouteDetector,
    private val distanceCalculator: IndexTracker,
    val logger: ResultListener,
    val navigator: Navigator,
) {

    /**
     * Value from IndexTracker.cost for the current step; trackLocation treats it as what remains
     * of the step by subtracting it from the step's distance.
     */
    private var routeDistance = 0.0

    /**
     * Passed into each RouteProgress; grows while off route with no nearby alternative, is set by
     * syncToAlternative, and is reset to 0 by the lastLocation setter.
     */
    private var progressFraction = 0.0

    var lastLocation: TrackedLocation? = null
        set(value) {
            // The fraction is kept only when both the old and new locations are non-null and
            // isSameLocation holds; any change or null clears it.
            val previous = field
            if (previous != null && value != null) {
                if (!value.isSameLocation(previous)) {
                    progressFraction = 0.0
                }
            } else {
                progressFraction = 0.0
            }
            field = value
        }


    private var stepIndex = 0
    private var legIndex = 0
    private val progressListeners = mutableListOf<ProgressListener>()
    private val routePoints = arrayListOf<GeoPoint>()
    /**
     * Caps how many leading points of an alternative's step findAlternativeNear checks.
     */
    private val maxLookahead = 25
    private val maneuverLookup = IntersectionFinder()
    private val segmentMatcher = LaneTracker(logger)
    private val arrowController = ArrowBuilder()


    /**
     * Returns the id of the first alternative, in list, leg and step order, that the location is
     * close to. A step qualifies when it starts within 250 and one of its first maxLookahead
     * points is within 40, or when any of its intersections is within 50. A step that starts
     * within 250 but has fewer than two points ends the whole search with null.
     */
    private fun findAlternativeNear(
        routes: List<Route>,
        location: TrackedLocation,
    ): Long? {
        if (routes.isNotEmpty()) {
            routes.forEach { route ->
                route.legs.forEach { leg ->
                    leg.steps.forEach { step ->
                        val stepPoints = step.points
                        val startOffset =
                            GeoCalculator.distanceFromLocation(location, stepPoints[0])
                        if (startOffset < 250) {
                            if (stepPoints.size < 2) return null
                            // With 60 points only indices 0..24 are checked; with 10 points all 10
                            // are checked.
                            val maxIndex = if (stepPoints.size > maxLookahead) {
                                maxLookahead
                            } else stepPoints.size
                            for (i in 0 until maxIndex) {
                                if (GeoCalculator.distanceFromLocation(
                                        location,
                                        stepPoints[i]
                                    ) < 40
                                ) {
                                    logger.onMessage("offRoute isOnAlternative switching")
                                    return route.routeId
                                }
                            }
                        }
                        // Intersections are checked whatever the distance to the step's start.
                        step.intersections.forEach { intersection ->
                            if (GeoCalculator.distanceFromLocation(
                                    location,
                                    intersection.location
                                ) < 50
                            ) {
                                logger.onMessage("offRoute isOnAlternative switching")
                                return route.routeId
                            }
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Advances in three cases: when the distance is under 1 and the user is not on the segment,
     * when the user is on the segment with less than IMPROVEMENT_THRESHOLD left, or when
     * shouldAdvance asks for the next leg.
     */
    private fun updateTracking(
        location: TrackedLocation,
        route: Route,
        legIndex: Int,
        stepIndex: Int,
        ON_ROUTE_THRESHOLD: Double,
        IMPROVEMENT_THRESHOLD: Double,
        progressWindow: Int,
        alternativeWindow: Int,
    ) {
        val prevDistance = routeDistance
        // With 8 left and a threshold of 10 this is true.
        val distanceImproved = prevDistance < IMPROVEMENT_THRESHOLD
        val isOnRoute = GeoUtils.isUserOnSegment(location, route, legIndex, stepIndex, prevDistance, ON_ROUTE_THRESHOLD)
        val justStarted = routeDistance < 1.0 && !isOnRoute
        val shouldMoveToNextLeg = shouldAdvance(location, route, progressWindow, alternativeWindow)
        val shouldRecalculate = justStarted || (isOnRoute && distanceImproved) || shouldMoveToNextLeg
        if (shouldRecalculate) {
            advanceProgress(route, legIndex, stepIndex, shouldMoveToNextLeg)
            // Uses the updated this.legIndex and this.stepIndex rather than the parameters, so
            // routeDistance now refers to the new step.
            routeDistance = distanceCalculator.cost(location, route, this.legIndex, this.stepIndex, routePoints)
        }
    }

    private fun advanceProgress(
        route: Route,
        legIndex: Int,
        stepIndex: Int,
        shouldMoveToNextLeg: Boolean,
    ) {
        // Priority goes to a forced leg change, then the next step in the leg, then the first step
        // of the next leg; on the final step of the final leg the indices stay and that step's
        // data is reloaded.
        when {
            shouldMoveToNextLeg -> {
                this.stepIndex = 0
                this.legIndex++
            }
            route.hasNextStep(legIndex, stepIndex) -> {
                this.stepIndex++
            }
            route.hasNextLeg(legIndex) -> {
                this.stepIndex = 0
                this.legIndex++
            }
        }
        val step = route.legs[this.legIndex].steps[this.stepIndex]
        routePoints.clear()
        routePoints.addAll(step.points)

        segmentMatcher.updateLanes(route.laneObjects, step)

        val nextStep = route.getNextStep(this.legIndex, this.stepIndex)
        updateLookup(step, nextStep)
        // No arrow is built when the current step is second-to-last; with 6 steps and stepIndex 4
        // it is skipped. resetPosition has no such check.
        if (nextStep != null && route.legs[this.legIndex].steps.size != this.stepIndex + 2) {
            arrowController.buildArrowEvent(step, nextStep)
        }
    }

    /**
     * Only when a next leg exists: true when the location is within alternativeWindow of the leg's
     * last point, or when the leg's whole distance is at most progressWindow. For example, an
     * 80-long leg with progressWindow 100 qualifies wherever the user is.
     */
    private fun shouldAdvance(
        location: TrackedLocation,
        route: Route,
        progressWindow: Int,
        alternativeWindow: Int,
    ): Boolean {
        val hasNextLeg = route.hasNextLeg(legIndex)
        if (!hasNextLeg) return false
        val leg = route.legs[legIndex]
        val target = leg.steps.last().points.last()
        val withinPoint = !(GeoCalculator.distanceFromLocation(location, target) > alternativeWindow)
        val wereClose = !(leg.distance > progressWindow)
        return withinPoint || wereClose
    }

    /**
     * The candidates are the step's intersections plus, if present, the first intersection of the
     * next step, matched against the current step's points.
     */
    private fun updateLookup(step: RouteStep, nextStep: RouteStep?) {
        val intersections = step.intersections
        val nextPlaceholder = nextStep?.intersections?.firstOrNull()
        val candidates = intersections.plusNonNull(nextPlaceholder)
        maneuverLookup.updateCandidates(candidates, routePoints)
    }

    fun addProgressListener(listener: ProgressListener) {
        progressListeners.add(listener)
    }

    fun trackLocation(
        location: TrackedLocation,
        route: Route,
        progressWindow: Int,
        alternativeWindow: Int,
    ) {
        // Computed from the current indices before any advance.
        routeDistance = distanceCalculator.cost(location, route, legIndex, stepIndex, routePoints)
        updateTracking(
            location,
            route,
            legIndex,
            stepIndex,
            ON_ROUTE_THRESHOLD = 20.0,
            IMPROVEMENT_THRESHOLD = 10.0,
            progressWindow,
            alternativeWindow,
        )
        // The distance already covered in the step; with a 300-long step and 120 remaining it is
        // 180, which selects the nearest intersection pair and the active lane.
        val progressWithinStep = route.legs[legIndex].steps[stepIndex].distance - routeDistance
        val lookupResult = maneuverLookup.findClosestPair(progressWithinStep)
        val matchedTrack = segmentMatcher.findActiveLane(progressWithinStep)
        val currentProgress = RouteProgress(
            routeDistance,
            stepIndex,
            legIndex,
            routePoints,
            route,
            distanceCalculator.count,
            location,
            lookupResult,
            matchedTrack
        )
        currentProgress.updateProgress(progressFraction)
        // Listeners run before off-route handling, so they already hold progress for the old route
        // when a switch follows.
        progressListeners.forEach { listener ->
            listener.onProgress(currentProgress, location)
        }
        val offRoute = offRouteDetector.isOffRoute(location, currentProgress, progressWindow, alternativeWindow)
        if (offRoute) {
            // The ids come from Navigator's own alternatives list, so the !! lookup below finds a
            // route.
            findAlternativeNear(navigator.alternatives, location)?.let { newFoundRouteId ->
                val foundRoute = navigator.findRouteById(newFoundRouteId)!!
                // A longer alternative restarts the fraction at zero; a shorter or equal one takes
                // it from the shared intersection. switchToRoute then restarts navigation and
                // re-enters trackLocation on the new route.
                if (foundRoute.distance > route.distance) {
                    progressFraction = 0.0
                    logger.onWarning("AlternativeRoadAn - drawProgressFrom $progressFraction")
                } else {
                    syncToAlternative(route, foundRoute)
                }
                navigator.switchToRoute(newFoundRouteId)
            } ?: run {
                // With no alternative, the fraction moves toward 1 by the remaining share: from 0
                // with 2000 of 8000 remaining it becomes 0.25, and the same ratio again gives 0.25
                // + 0.75·0.25 = 0.4375.
                val rawRatio = currentProgress.remainingDistance / currentProgress.route.distance
                val boundedRatio = if (rawRatio < 0.0) 0.0 else rawRatio
                val normalizedRatio = 1 - progressFraction
                progressFraction += normalizedRatio * boundedRatio
                logger.onWarning("AlternativeRoadAn - drawProgressFrom $progressFraction")
                offRouteListener.onLocationUpdate(location)
            }
        }
    }

    /**
     * Finds the first step of the current route, flattened across legs, that shares an
     * intersection with the alternative's first leg, scanning the alternative's steps in order,
     * and sums the distances of the steps before it. The fraction is replaced, not added to: with
     * 0.2, 3000 before the shared step and a 10000 route it becomes 0.8·0.3 = 0.24. With no shared
     * intersection commonIndex stays 0 and the fraction becomes 0.
     */
    fun syncToAlternative(route: Route, alternativeRoute: Route) {
        val steps = alternativeRoute.legs.first().steps
        val totalSteps = route.legs.flatMap { it.steps }
        var commonIndex = 0
        loop@ for (step in steps) {
            for (intersection in step.intersections) {
                for (candidate in totalSteps) {
                    if (candidate.intersections.contains(intersection)) {
                        commonIndex = totalSteps.indexOf(candidate)
                        break@loop
                    }
                }
            }
        }
        var traveledFromIntersection = 0.0
        for (i in 0 until commonIndex) {
            traveledFromIntersection += totalSteps[i].distance
        }
        val normalizedRatio = 1 - progressFraction
        progressFraction = normalizedRatio * traveledFromIntersection / route.distance
        logger.onWarning("AlternativeRoadAn - drawProgressFrom $progressFraction")
    }

    fun addArrowListener(listener: ArrowBuilder.ArrowListener) {
        // Holds one arrow listener; a later call replaces it.
        arrowController.listener = listener
    }

    fun removeProgressListener(listener: ProgressListener) {
        progressListeners.remove(listener)
    }

    /**
     * Used when navigation starts or switches: it sets the position directly, gives IndexTracker
     * the point index and the step's point count, clears lanes before reloading them, and builds
     * an arrow whenever a next step exists.
     */
    fun resetPosition(legIndex: Int, stepIndex: Int, pointIndex: Int, route: Route) {
        this.legIndex = legIndex
        this.stepIndex = stepIndex
        routePoints.clear()

        val step = route.legs[legIndex].steps[stepIndex]
        routePoints.addAll(step.points)

        distanceCalculator.update(pointIndex, stepIndex, legIndex, routePoints.size)
        segmentMatcher.clear()
        segmentMatcher.updateLanes(route.laneObjects, step)

        val nextStep = route.getNextStep(legIndex, stepIndex)
        updateLookup(step, nextStep)
        if (nextStep != null) {
            arrowController.buildArrowEvent(step, nextStep)
        }
    }
}
