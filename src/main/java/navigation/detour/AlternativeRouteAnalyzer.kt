/*
 * Compares each alternative route with the current one, step by step, and turns the result into
 * one DetourRoute per alternative. findAlternatives flattens every route's legs into a single step
 * list. analyzeDetour then matches maneuvers by location through findIntersections. When both step
 * lists start at the same maneuver and later split, it measures the divergent steps directly;
 * otherwise analyzeFallbackDetour searches for a shared intersection instead. Both paths walk a
 * point cloud along the alternative to pick a resolvedPoint where it has left the current route.
 * The results then drive, in order, far-route invalidation, a possible automatic switch that ends
 * the run early, a report of invalid routes and a deduplicated list of points for
 * alternativesListener.
 */
package navigation.detour

import app.geo.util.GeoCalculator
import app.navigation.point.GeoPoint
import app.navigation.point.ResultListener
import app.navigation.point.TrackedLocation
import app.navigation.route.Route
import app.navigation.route.RouteStep
import navigation.overlay.RouteCallbacks
import navigation.overlay.RoutePoint

class AlternativeRouteAnalyzer(
    private val logger: ResultListener,
    private val notValidListener: RoutesCallback,
    private val autoSwitchCallback: AutoSwitchListener
) {
    /**
     * Implemented by notValidListener, which receives the routes marked not valid from
     * findAlternatives; it is called with an empty list when there are none.
     */
    interface RoutesCallback {
        fun onRoutesReady(routes: List<DetourRoute>)
    }

    /**
     * Called with the routeId of the first route that shouldSwitchRoute accepts; findAlternatives
     * then notifies no other listener in that run.
     */
    interface AutoSwitchListener {
        fun onRouteChanged(routeId: Long)
    }

    /**
     * Receives the deduplicated resolved points, or an empty list from clearAlternatives; while it
     * is null, those points are dropped.
     */
    var alternativesListener: RouteCallbacks.RoutePointsListener? = null
    /**
     * Accumulated off-route length, summed with haversineDistanceTo between consecutive cloud
     * points, after which the walk stops and fixes the connection point.
     */
    private val detourThreshold = 18

    /**
     * The direct path needs the first common pair to be (0, 0); the first later pair whose detour
     * index jumps by more than one marks the split. Example: pairs (0,0), (1,1), (5,3) give detour
     * steps 2, 3 and 4 and current step 2 as not common. If there is no such jump, or the first
     * pair differs, the fallback analysis decides.
     */
    private fun analyzeDetour(
        currentSteps: List<RouteStep>,
        detourSteps: List<RouteStep>,
        detourId: Long,
        userLocation: TrackedLocation,
        onlyFirst: Boolean,
        startIndex: Int,
    ): DetourRoute {
        val detourRoute = DetourRoute()
        val commonManeuvers = findIntersections(currentSteps, detourSteps)

        var detourTimeSum = 0.0
        var currentTimeSum: Double = 0.0
        var detourDistanceSum = 0.0
        var currentDistanceSum = 0.0

        val detourNotCommonManeuvers: MutableList<Int> = mutableListOf()
        val currentNotCommonManeuvers: MutableList<Int> = mutableListOf()

        var notFoundNotCommon = true
        for (maneuverIndex in commonManeuvers.indices) {
            val commonManeuver = commonManeuvers[maneuverIndex]

            // Both routes starting with the same maneuver is the expected case; that pair only
            // seeds the previous pair for the gap check.
            if (maneuverIndex == 0 && commonManeuver.first == 0 && commonManeuver.second == 0) {
                logger.onWarning("AlternativeRoadAn - index 0")
                continue
            }
            // A first pair other than (0, 0) means the starts already differ, so the direct split
            // search is abandoned and the fallback runs.
            if (maneuverIndex == 0) {
                logger.onWarning("AlternativeRoadAn - notFoundNotCommon")
                break
            }

            // Only a gap in the detour index is tested; a gap that exists only on the current side
            // is passed over.
            if (commonManeuvers[maneuverIndex].first - commonManeuvers[maneuverIndex - 1].first > 1) {
                for (index in 1..<commonManeuver.first - commonManeuvers[maneuverIndex - 1].first) {
                    detourNotCommonManeuvers.add(commonManeuvers[maneuverIndex - 1].first + index)
                }
                // The current side may have no indices in between, e.g. pairs (1,1) then (4,2),
                // which leaves currentNotCommonManeuvers empty.
                for (index in 1..<commonManeuver.second - commonManeuvers[maneuverIndex - 1].second) {
                    currentNotCommonManeuvers.add(commonManeuvers[maneuverIndex - 1].second + index)
                }
                notFoundNotCommon = false
                logger.onWarning("AlternativeRoadAn - foundNotCommon")
                break
            }
        }

        // A split with no divergent current step returns the blank DetourRoute unchanged. valid
        // stays true, resolvedPoint stays null and routeId is not set, so findAlternatives neither
        // reports it as invalid nor turns it into a point.
        if (currentNotCommonManeuvers.isEmpty() || detourNotCommonManeuvers.isEmpty()) {
            if (!notFoundNotCommon) {
                logger.onWarning("AlternativeRoadAn - only one commonManuever - means difference only at end")
                return detourRoute
            }
        }

        if (!notFoundNotCommon) {
            var connectionPoint: GeoPoint? = null

            // The cloud holds points from the first divergent detour step onward. It stops once it
            // exceeds 120 points and at least three steps are included.
            val cloud = mutableListOf<GeoPoint>()
            for (index in detourNotCommonManeuvers.first() until detourSteps.size) {
                cloud.addAll(detourSteps[index].points)
                if (cloud.size > 120 && index > detourNotCommonManeuvers.first() + 1) break
            }
            // Only the first divergent current step's points count as the current route when
            // testing whether a cloud point is off it.
            val currentRoute = currentSteps[currentNotCommonManeuvers.first()].points

            var lastIndex = 0
            var distance = 0.0
            // Points within 30 of the current step are skipped without adding length. Each
            // off-route point adds its distance from the preceding cloud point, even if that point
            // was skipped. connectionPoint ends as the first point pushing the sum past
            // detourThreshold, or else the last off-route point. lastIndex comes from indexOf, so
            // a repeated point reports its first position.
            for (point in cloud) {
                lastIndex = cloud.indexOf(point)
                if (lastIndex == 0) {
                    continue
                }
                if (isNearRoute(point, currentRoute)) {
                    continue
                }

                distance += GeoCalculator.haversineDistanceTo(point, cloud[lastIndex - 1])
                if (distance > detourThreshold) {
                    connectionPoint = point
                    break
                } else {
                    connectionPoint = point
                }
            }

            // Sums start one step before the first divergent index, at the last common maneuver,
            // and run to the end, so timeDiff and distanceDiff compare the remaining trips from
            // there; positive values mean the alternative is faster or shorter.
            for (step in detourSteps.subList(
                detourNotCommonManeuvers.first() - 1,
                detourSteps.size
            )) {
                detourTimeSum += step.duration
                detourDistanceSum += step.distance
            }

            for (step in currentSteps.subList(
                currentNotCommonManeuvers.first() - 1,
                currentSteps.size
            )) {
                currentTimeSum += step.duration
                currentDistanceSum += step.distance
            }
            detourRoute.resolvedPoint = connectionPoint

            detourRoute.apply {
                var exIndex = false
                // exIndex becomes true if any intersection of the two first divergent steps lies
                // within 20 of any intersection of the other; the break leaves only the inner
                // loop, but the flag stays set.
                for (exitA in detourSteps[detourNotCommonManeuvers.first()].intersections) {
                    for (exitB in
                    currentSteps[currentNotCommonManeuvers.first()].intersections) {
                        if (GeoCalculator.haversineDistanceTo(
                                exitB.location,
                                exitA.location
                            ) < 20
                        ) {
                            exIndex = true
                            break
                        }
                    }
                }
                // Maneuvers within 30 of each other clear the flag, so the partial first-step
                // length is added only when the steps share an intersection but their maneuvers
                // are apart.
                if (GeoCalculator.haversineDistanceTo(
                        detourSteps[detourNotCommonManeuvers.first()].maneuver.location,
                        currentSteps[currentNotCommonManeuvers.first()].maneuver.location
                    ) < 30
                ) {
                    exIndex = false
                }

                detourDistance = 0.0
                if (exIndex) {
                    // This takes a fraction of the first divergent step proportional to lastIndex,
                    // capped at the step's point count: distance 200 with 50 points and lastIndex
                    // 20 gives 200 * 20 / 50 = 80.
                    detourDistance = (detourSteps[detourNotCommonManeuvers.first()].distance *
                            minOf(lastIndex, detourSteps[detourNotCommonManeuvers.first()].points.size) /
                            detourSteps[detourNotCommonManeuvers.first()].points.size).toDouble()
                }
                // The full lengths of the remaining divergent detour steps follow; with a single
                // divergent step the range is empty.
                for (i in (detourNotCommonManeuvers.first() + 1)..detourNotCommonManeuvers.last()) {
                    detourDistance += detourSteps[i].distance
                }
                detourManeuvers = detourNotCommonManeuvers.size
                currentManeuvers = currentNotCommonManeuvers.size
                distanceDiff = currentDistanceSum - detourDistanceSum
                timeDiff = currentTimeSum - detourTimeSum
            }
        } else {
            // The fallback's fields are copied over; routeId and toDetour are then set below for
            // both paths.
            val route = analyzeFallbackDetour(
                detourSteps,
                currentSteps,
                commonManeuvers,
                onlyFirst,
                startIndex,
                userLocation
            )
            detourRoute.apply {
                timeDiff = route.timeDiff
                distanceDiff = route.distanceDiff
                detourDistance = route.detourDistance
                detourManeuvers = route.detourManeuvers
                currentManeuvers = route.currentManeuvers
                toDetour = route.toDetour
                resolvedPoint = route.resolvedPoint
                valid = route.valid
            }
        }

        detourRoute.routeId = detourId
        // toDetour is the user's distance to the resolved point; it stays 0.0 when no point was
        // found, and invalidateFarRoutes never rejects that value.
        detourRoute.resolvedPoint?.let {
            detourRoute.toDetour = GeoCalculator.distanceFromLocation(userLocation, it)
        }
        return detourRoute
    }

    /**
     * Handles alternatives whose start does not line up with the current route's first maneuver,
     * or that never split at a detour-index gap. It locates a shared intersection (cmPoint) and
     * its step on both routes. It then compares the remaining time and distance from that point
     * and walks the alternative's points to find where it leaves the current route. A route with
     * no common maneuver, or whose first common maneuver is detour step 0, is marked invalid.
     */
    private fun analyzeFallbackDetour(
        calcDetourSteps: List<RouteStep>,
        calcCurrentSteps: List<RouteStep>,
        commonManeuvers: MutableList<Pair<Int, Int>>,
        onlyFirst: Boolean,
        startIndex: Int,
        userLocation: TrackedLocation
    ): DetourRoute {
        var detourRoute = DetourRoute()
        if (commonManeuvers.isEmpty()){
            detourRoute.valid = false
            logger.onWarning("AlternativeRoadAn - not valid alternative road")
            return detourRoute
        }

        // A first common pair on detour step 0 means the alternative starts like the current
        // route; since the direct split search also found no usable gap, the route is treated as a
        // duplicate.
        if (commonManeuvers.first().first == 0) {
            detourRoute.valid = false
            logger.onWarning("AlternativeRoadAn - not valid alternative road (practically same as original)")
            return detourRoute
        }

        //Common Maneuver
        var cmPoint: GeoPoint? = null
        var commonDetourIndexFallback = 0
        var commonCurrentIndexFallback = 0
        // Without onlyFirst, the first pair of intersections within 20 of each other wins,
        // scanning detour steps in order; cmPoint is the detour intersection's location.
        if (!onlyFirst) {
            main@ for (step in calcDetourSteps) {
                val dIndex = calcDetourSteps.indexOf(step)
                for (intersections in step.intersections) {

                    for (currentStep in calcCurrentSteps) {
                        val cIndex = calcCurrentSteps.indexOf(currentStep)
                        for (currentIntersection in currentStep.intersections) {
                            if (GeoCalculator.haversineDistanceTo(
                                    intersections.location,
                                    currentIntersection.location
                                ) < 20
                            ) {
                                logger.onWarning(
                                    "AlternativeRoadAn - found Same intersections: ${currentIntersection.location.latitude}, ${currentIntersection.location.longitude} " +
                                            "currentIndex: $cIndex detourIndex: $dIndex"
                                )
                                cmPoint = intersections.location
                                commonDetourIndexFallback = dIndex
                                commonCurrentIndexFallback = cIndex
                                break@main

                            }
                        }
                    }
                }
            }
        } else {
            //first alternative
            var calcDistance = Double.MAX_VALUE
            // With onlyFirst, the detour step whose maneuver is nearest the user is taken. Its
            // intersections are matched against the current step at startIndex, latest
            // intersections first, and cmPoint is then the current intersection's location.
            for (step in calcDetourSteps) {
                val distance = GeoCalculator.distanceFromLocation(userLocation, step.maneuver.location)
                if (distance < calcDistance) {
                    commonDetourIndexFallback = calcDetourSteps.indexOf(step)
                    calcDistance = distance
                }
            }
            for (intersection in calcDetourSteps[commonDetourIndexFallback].intersections.reversed()) {
                var checkCommonIndex = false
                for (currentIntersection in calcCurrentSteps[startIndex].intersections.reversed()) {
                    if (GeoCalculator.haversineDistanceTo(
                            intersection.location,
                            currentIntersection.location
                        ) < 20
                    ) {
                        cmPoint = currentIntersection.location
                        checkCommonIndex = true
                        break
                    }
                }
                if (checkCommonIndex) break
            }
            commonCurrentIndexFallback = startIndex
        }

        // With no shared intersection, an error is logged and a blank DetourRoute is returned;
        // valid is still true and there is no resolvedPoint, so the route is neither reported as
        // invalid nor shown.
        if (cmPoint == null) {
            logger.onError(IllegalStateException("Niemożliwe stało się możliwe"))
            logger.onWarning("AlternativeRoadAn - to niemożliwe się stało")
            return detourRoute
        }

        val calcFixedCurrentSteps =
            calcCurrentSteps.subList(commonCurrentIndexFallback, calcCurrentSteps.size)
        val calcFixedDetourSteps =
            calcDetourSteps.subList(commonDetourIndexFallback, calcDetourSteps.size)
        //First is common Maneuver

        var currentIntersectionsIndex = 0
        // The loop keeps overwriting, so the index is that of the last point within 20 of cmPoint,
        // or 0 if none is that close.
        for (currentIntersection in calcFixedCurrentSteps[0].points) {
            if (GeoCalculator.haversineDistanceTo(
                    currentIntersection,
                    cmPoint
                ) < 20
            ) currentIntersectionsIndex =
                calcFixedCurrentSteps[0].points.indexOf(currentIntersection)
        }

        var detourIntersectionsIndex = 0
        for (detourIntersection in calcFixedDetourSteps[0].points) {
            if (GeoCalculator.haversineDistanceTo(
                    detourIntersection,
                    cmPoint
                ) < 20
            ) detourIntersectionsIndex =
                calcFixedDetourSteps[0].points.indexOf(detourIntersection)
        }

        // Only the part of the first step after the common point counts
        var currentDurationFallback = (calcFixedCurrentSteps[0].duration *
                (calcFixedCurrentSteps[0].points.size - currentIntersectionsIndex) / calcFixedCurrentSteps[0].points.size)
        // Example: a duration of 100 over 40 points, with the common point at index 10, gives 100
        // * 30 / 40 = 75; the same fraction scales the first step's distance.
        var detourDurationFallback = (calcFixedDetourSteps[0].duration *
                (calcFixedDetourSteps[0].points.size - detourIntersectionsIndex) / calcFixedDetourSteps[0].points.size)
        var detourDistance = calcFixedDetourSteps[0].distance *
                (calcFixedDetourSteps[0].points.size - detourIntersectionsIndex) / calcFixedDetourSteps[0].points.size
        var currentDistance = calcFixedCurrentSteps[0].distance *
                (calcFixedCurrentSteps[0].points.size - currentIntersectionsIndex) / calcFixedCurrentSteps[0].points.size

        // Every later step counts in full; the indexOf check skips the first entry.
        for (i in calcFixedCurrentSteps) {
            if (calcFixedCurrentSteps.indexOf(i) == 0) continue
            currentDurationFallback += i.duration
            currentDistance += i.distance
        }

        for (i in calcFixedDetourSteps) {
            if (calcFixedDetourSteps.indexOf(i) == 0) continue
            detourDurationFallback += i.duration
            detourDistance += i.distance
        }

        // Resolve connection point
        var connectionPoint: GeoPoint? = null
        val detourRouteCloud = calcFixedDetourSteps[0].points
        val currentRouteCloud = calcFixedCurrentSteps[0].points
        // currentCloudStartPoint starts as the whole first current step and is cut to begin at its
        // first point within 30 of the first detour step's points.
        var currentCloudStartPoint = currentRouteCloud


        // Same cloud rule as in the direct path: detour points from the common step on, stopping
        // past 120 points once at least three steps are included.
        var cloud = mutableListOf<GeoPoint>()
        for (index in calcFixedDetourSteps.indices) {
            cloud.addAll(calcFixedDetourSteps[index].points)
            if (cloud.size > 120 && index > 1) {
                break
            }
        }

        main@ for (point in currentRouteCloud) {
            if (isNearRoute(point, detourRouteCloud)) {
                currentCloudStartPoint =
                    currentCloudStartPoint.subList(calcFixedCurrentSteps[0].points.indexOf(point), currentCloudStartPoint.size)
                break@main
            }
        }


        // The cloud is cut to start where it first comes near the trimmed current points; if it
        // never does, the whole cloud is kept.
        main@ for (point in cloud) {
            if (isNearRoute(point, currentCloudStartPoint)) {
                cloud = cloud.subList(cloud.indexOf(point), cloud.size)
                break@main
            }
        }

        var lastIndex = 0
        var distance = 0.0
        // Same walk as in analyzeDetour, but measured against the trimmed current points.
        for (point in cloud) {
            lastIndex = cloud.indexOf(point)
            if (lastIndex == 0) {
                continue
            }
            if (isNearRoute(point, currentCloudStartPoint)) {
                continue
            }
            distance += GeoCalculator.haversineDistanceTo(point, cloud[lastIndex - 1])
            if (distance > detourThreshold) {
                connectionPoint = point
                break
            } else {
                connectionPoint = point
            }

        }

        // Positive timeDiff or distanceDiff means the alternative is faster or shorter from the
        // common point onward.
        detourRoute.timeDiff = (currentDurationFallback - detourDurationFallback).toDouble()
        detourRoute.distanceDiff = (currentDistance - detourDistance).toDouble()

        if (commonManeuvers.isNotEmpty()) {
            // Maneuver counts run from the steps holding the common intersection to the first
            // common maneuver pair, where the routes line up again.
            detourRoute.detourManeuvers = commonManeuvers.first().first - commonDetourIndexFallback
            detourRoute.currentManeuvers = commonManeuvers.first().second - commonCurrentIndexFallback

            // Unlike the totals above, detourDistance takes the part of the first step before the
            // common point (distance 200, 50 points, index 10 gives 40). It then adds each
            // following detour step up to, but not including, the first common maneuver.
            var distance = calcFixedDetourSteps[0].distance *
                    detourIntersectionsIndex / calcFixedDetourSteps[0].points.size
            for (index in commonDetourIndexFallback until calcDetourSteps.size) {
                if (index == commonManeuvers.first().first) break
                if (index != commonDetourIndexFallback) distance += calcDetourSteps[index].distance

            }
            detourRoute.detourDistance = distance.toDouble()
        }

        detourRoute.resolvedPoint = connectionPoint
        logger.onWarning("AlternativeRoadAn - resolvedCloud when not found - ${connectionPoint?.latitude}, ${connectionPoint?.longitude}")
        return detourRoute
    }

    /**
     * Returns every (detour index, current index) pair whose maneuvers isSameLocation reports as
     * the same, so one step can appear in several pairs. The result is sorted by detour index;
     * pairs with the same detour index keep their ascending current-index order.
     */
    private fun findIntersections(
        currentSteps: List<RouteStep>,
        detourSteps: List<RouteStep>,
    ): MutableList<Pair<Int, Int>> {
        val commonManeuvers: MutableList<Pair<Int, Int>> = mutableListOf()
        for (detourStep in detourSteps.withIndex()) {
            for (currentStep in currentSteps.withIndex()) {
                if (detourStep.value.maneuver.isSameLocation(currentStep.value.maneuver)) {
                    commonManeuvers.add(Pair(detourStep.index, currentStep.index))
                }
            }
        }

        if (commonManeuvers.size > 1) {
            commonManeuvers.sortWith(IndexPairComparator())
        }

        return commonManeuvers
    }

    /**
     * Returns true as soon as any route point lies within 30 by haversine distance; an empty route
     * gives false.
     */
    private fun isNearRoute(
        point: GeoPoint,
        route: List<GeoPoint>,
    ): Boolean {
        for (routePoint in route) {
            if (GeoCalculator.haversineDistanceTo(point, routePoint) < 30) return true

        }
        return false
    }

    /**
     * Routes are tried in list order, and only valid ones with detourDistance under 10000 qualify. A
     * route is switched to if it is more than 300 faster, at most 120 slower with more than 3
     * fewer maneuvers, or faster and over 2000 shorter.
     */
    private fun shouldSwitchRoute(routes: List<DetourRoute>): Boolean {
        // The first qualifying route triggers autoSwitchCallback and ends the scan. timeDiff and
        // distanceDiff are current minus alternative, so positive values favor the alternative.
        for (route in routes) {
            if (route.valid && route.detourDistance < 10000) {
                if ((route.timeDiff > 300)) {
                    logger.onWarning("AlternativeRoadAn route changed - duration better, diff: " + route.timeDiff)
                    autoSwitchCallback.onRouteChanged(route.routeId)
                    return true
                }

                if (route.timeDiff > -120) {
                    // Example: timeDiff -100 with 10 current and 6 detour maneuvers gives 4 > 3,
                    // so the route is switched to.
                    if (route.currentManeuvers - route.detourManeuvers > 3) {
                        logger.onWarning("AlternativeRoadAn route changed - duration smiliar, lessManuvers: " +
                                    (route.currentManeuvers - route.detourManeuvers))
                        autoSwitchCallback.onRouteChanged(route.routeId)
                        return true
                    }
                }

                // for minimal difference just choose shorter alternative
                if (route.timeDiff > 0 && route.distanceDiff > 2000) {
                    logger.onWarning(
                        "AlternativeRoadAn route changed - duration minimal better, shorter distance ${route.distanceDiff}"
                    )
                    autoSwitchCallback.onRouteChanged(route.routeId)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Marks routes whose toDetour exceeds 40000 as invalid in place and returns the same list,
     * which is why the caller's cast to MutableList holds.
     */
    private fun invalidateFarRoutes(routes: List<DetourRoute>): List<DetourRoute> {
        for (route in routes) {
            if (route.toDetour > 40000) {
                logger.onWarning("AlternativeRoadAn - route ${route.routeId} is not valid - distTo greater than 40km")
                route.valid = false
            }
        }
        return routes
    }

    fun clearAlternatives() {
        // Sends an empty point list through the same listener that findAlternatives uses for
        // resolved points.
        alternativesListener?.onPoints(ArrayList())
    }

    /**
     * Orders pairs by detour index only; equal detour indices compare as 0.
     */
    private class IndexPairComparator : Comparator<Pair<Int, Int>> {
        override fun compare(o1: Pair<Int, Int>, o2: Pair<Int, Int>): Int {
            return o1.first.compareTo(o2.first)
        }
    }

    /**
     * Analyzes alternative routes by comparing them against a current route.
     *
     * This method performs a series of evaluations on alternative routes to determine:
     * 1. Whether to automatically switch to a better alternative
     * 2. Which routes are valid for display to the driver
     * 3. Where to place detour indicators on the map
     *
     * @param currentRoute The current active route
     * @param alternatives List of alternative routes to analyze
     * @param location Current location of the user for distance calculations
     * @param onlyFirst If true, skips automatic switching and matches against the detour step nearest to the user
     * @param startIndex Index of the current route step matched when onlyFirst is set
     */
    fun findAlternatives(
        currentRoute: Route,
        alternatives: List<Route>,
        location: TrackedLocation,
        onlyFirst: Boolean,
        startIndex: Int = 0,
    ) {
        // Legs are flattened, so step indices run across the whole route; startIndex and the pair
        // indices all refer to this flattened list.
        val currentSteps: MutableList<RouteStep> = ArrayList()
        for (leg in currentRoute.legs) {
            currentSteps.addAll(leg.steps)
        }

        var detourRoutes: MutableList<DetourRoute> = ArrayList()

        for (alternative in alternatives) {
            val detourSteps: MutableList<RouteStep> = ArrayList()
            for (leg in alternative.legs) {
                detourSteps.addAll(leg.steps)
            }


            val detourRoute = analyzeDetour(
                currentSteps,
                detourSteps,
                alternative.routeId,
                location,
                onlyFirst,
                startIndex,
            )
            detourRoutes.add(detourRoute)
            logger.onWarning("AlternativeRoadAn - detDist: ${detourRoute.detourDistance} detManuvers: ${detourRoute.detourManeuvers} currManuvers: ${detourRoute.currentManeuvers} " +
                        "toDetour: ${detourRoute.toDetour} timeDiff: ${detourRoute.timeDiff}")
        }

        // onlyFirst skips both far-route invalidation and automatic switching; a switch returns
        // before any listener below is called.
        if (!onlyFirst) {
            detourRoutes = invalidateFarRoutes(detourRoutes) as MutableList<DetourRoute>

            // Check if automatic route switching is needed
            if (shouldSwitchRoute(detourRoutes)) {
                return
            }
        }

        // Notify about invalid routes
        val invalidRoutes = ArrayList<DetourRoute>()
        // Invalid routes are reported on every run that reaches this point, even when the list is
        // empty.
        for (route in detourRoutes) {
            if (!route.valid) invalidRoutes.add(route)
        }
        notValidListener.onRoutesReady(invalidRoutes)

        // Filter to only valid routes with resolved points
        val validDetourRoutes = ArrayList<DetourRoute>()
        // Only valid routes with a resolved point become RoutePoints; blank results with no point
        // are dropped here.
        for (route in detourRoutes) {
            if (route.resolvedPoint != null && route.valid) {
                validDetourRoutes.add(route)
            }
        }

        // Convert to RoutePoint objects for map display
        val detourPoints = validDetourRoutes.map { route ->
            RoutePoint(route.resolvedPoint!!, route.timeDiff, route.routeId)
        }

        // Grouping is by exact coordinates, so alternatives resolving to the identical point yield
        // a single entry, the one with the smallest distance.
        val groupedPoints = detourPoints.groupBy { routePoint ->
            routePoint.point.latitude to routePoint.point.longitude
        }
        val uniqueDetourPoints: MutableList<RoutePoint> = mutableListOf()
        for (pointEntry in groupedPoints) {
            val nearestPoint = pointEntry.value.minByOrNull { it.distance }
            if (nearestPoint != null) {
                uniqueDetourPoints.add(nearestPoint)
            }
        }

        // Notify listeners about all resolved points
        alternativesListener?.onPoints(uniqueDetourPoints)
    }
}
