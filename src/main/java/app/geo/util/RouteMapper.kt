/*
 * Converts navigation-model routes into the app's Route and RouteDetails types and runs geometric
 * queries over them. In toRouteResults, the byte polyline is decoded to points, buildSteps cuts
 * one RouteStep per model leg from those points, and buildLeg groups steps between waypoint
 * indices into Legs. findAlternativeAnchors trims the steps that routes share and places one
 * anchor per route on its distinct part. getRemainingPoints gathers upcoming points up to a
 * distance cap, and checkPointNearRoute tests whether a location lies within NaviConfig.maxCount
 * of a point list. The object keeps no state between calls.
 */
package app.geo.util

import app.navi.NaviConfig
import app.navigation.point.GeoPoint
import app.navigation.point.ResultListener
import app.navigation.model.Report as Alert
import app.navigation.model.Leg as YanLeg
import app.navigation.model.Route as YanRoute
import app.navigation.route.Leg
import app.navigation.route.Maneuver2 as Maneuver
import app.navigation.route.Route
import app.navigation.route.RouteDetails
import app.navigation.route.RouteProgress
import app.navigation.route.RoutePoint
import app.navigation.route.RouteStep
import app.navigation.route.StepDuration
import app.navigation.route.TrafficInfo
import navi.guide.lane.toLanesObject
import app.navigation.route.toAreaPoi
import app.geo.snap.RouteSegment as Segment

object RouteMapper {

    fun toRouteResults(yanRoutes: List<YanRoute>): List<Route> = yanRoutes.map {
        val polylineEncoded = it.polyline.toEncodedString()
        // The points are decoded at precision 6, the same precision buildStep uses to re-encode
        // each step, so step polylines stay consistent with the route polyline.
        val geoPoints = PolylineUtil.decodePolyline(polylineEncoded, 6)

        val legs = arrayListOf<Leg>()
        val routeSteps = buildSteps(it, geoPoints)
        // A leg spans steps from the previous waypoint index to the current one, both inclusive,
        // so a boundary step belongs to both legs: stops [2, 5] give legs over steps 0..2 and
        // 2..5. Empty waypointIndices yield no legs.
        val stops = it.waypointIndices
        for (i in stops.indices) {
            val leg = if (i == 0) buildLeg(
                it.legs,
                routeSteps,
                0,
                stops[i]
            ) else buildLeg(it.legs, routeSteps, stops[i - 1], stops[i])
            legs.add(leg)
        }

        // The traffic list is built once and also passed to every alert's toAreaPoi, so POIs and
        // the route share the same speed data.
        val traffic = arrayListOf<TrafficInfo>().apply {
            it.speeds.forEach { speed -> add(TrafficInfo(speed.minSpeed, speed.speed, speed.maxSpeed)) }
        }
        Route(
            it.timestamp, it.distance, it.duration, polylineEncoded,
            legs, traffic,
            areaPoiData = it.alerts.map { alert -> alert.toAreaPoi(traffic, polylineEncoded) },
            laneObjects = it.steps.map { step -> step.toLanesObject() },
            speedLimit = it.speedLimit
        )
    }

    /**
     * Builds a lighter summary that has no geometry steps. It uses the timestamp as the route id
     * and creates one StepDuration per model leg, carrying only that leg's duration.
     */
    fun toRouteResult(yanRoute: YanRoute): RouteDetails {
        val traffic =
            arrayListOf<TrafficInfo>().apply { yanRoute.speeds.forEach { add(TrafficInfo(it.minSpeed, it.speed, it.maxSpeed)) } }
        val steps =
            arrayListOf<StepDuration>().apply { yanRoute.legs.forEach { add(StepDuration.StepDurationBuilder().setDuration(it.duration).build()) } }
        val polylineEncoded = yanRoute.polyline.toEncodedString()
        return RouteDetails.RouteDetailsBuilder()
            .setRouteId(yanRoute.timestamp)
            .setDuration(yanRoute.duration)
            .setTraffic(traffic)
            .setAreaPoiData(yanRoute.alerts.map { it.toAreaPoi(traffic, polylineEncoded) }.toMutableList())
            .setSteps(steps)
            .build()
    }

    /**
     * Holds a mutable working copy of a route's first-leg steps while findAlternativeAnchors trims
     * shared prefixes and suffixes.
     */
    class RouteCandidate(
        val steps: List<RouteStep>,
        val distance: Float,
        val duration: Float,
        val routeId: Long
    )

    /**
     * The anchors start at DEFAULT and are vars, so callers can reassign them after placement.
     */
    class CloudAnchor(
        val distance: Float,
        val suggestedPosition: GeoPoint,
        val routeId: Long,
        var anchorDefault: CloudLayout.Anchor = CloudLayout.Anchor.DEFAULT,
        var anchorRotated: CloudLayout.Anchor = CloudLayout.Anchor.DEFAULT
    )

    /**
     * Only the first leg of each route is compared. A prefix step is dropped while at least one
     * other route still matches it; the same rule then applies from the end.
     */
    fun findAlternativeAnchors(
        routes: List<Route>, listener: ResultListener? = null
    ): List<CloudAnchor> {
        var resultFromStart: Int
        var resultFromEnd: Int

        // Map routes to a mutable structure to work with intersections
        val routeCandidates = mutableListOf<RouteCandidate>().apply {
            for (route in routes) {
                val steps = mutableListOf<RouteStep>()
                // A route without legs gets an empty step list, which makes it drop out of every
                // comparison at index 0.
                route.legs.firstOrNull()?.steps?.let { steps.addAll(it) }
                add(RouteCandidate(steps, route.distance, route.duration, route.routeId))
            }
        }

        // Calculate common suffix and prefix
        val intersectedSteps = mutableListOf<RouteCandidate>()
        for (candidate in routeCandidates) {
            // The copy lets pruning leave routeCandidates untouched. RouteCandidate has no equals
            // override, so remove drops only this instance.
            var otherCandidates = ArrayList(routeCandidates)
            otherCandidates.remove(candidate)

            resultFromStart = 0
            for (i in candidate.steps.indices) {
                resultFromStart = i
                // Another route is discarded once it is too short for index i or differs at i. For
                // A=[s1,s2,x] and B=[s1,s2,y], B survives i=0 and i=1 and is removed at i=2, so A
                // keeps [x].
                otherCandidates.removeAll { j ->
                    i >= j.steps.size || candidate.steps[i] != j.steps[i]
                }
                // With a single route the list is already empty at i=0, so all steps are kept. If
                // some other route matches to the end, resultFromStart stops at the last index and
                // only the final step remains.
                if (otherCandidates.isEmpty()) {
                    listener?.onWarning("AlternativeCloudPos routeIndex ${routeCandidates.indexOf(candidate)} resultFromStart: $resultFromStart")
                    break
                }
            }
            // subList returns a view backed by candidate.steps, not a copy.
            candidate.steps.subList(resultFromStart, candidate.steps.size)
                .let { intersectedSteps.add(RouteCandidate(it, candidate.distance, candidate.duration, candidate.routeId)) }
        }

        val resultSubSteps = mutableListOf<RouteCandidate>()
        for (candidate in intersectedSteps) {
            var otherCandidates = ArrayList(intersectedSteps)
            otherCandidates.remove(candidate)

            resultFromEnd = 0
            // This pass compares the i-th step from the end. With [x,d1,d2] and [y,d1,d2], the two
            // lists match at i=0 and i=1 and part at i=2, so the last 2 steps are cut and [x] is
            // left.
            for (i in candidate.steps.indices) {
                resultFromEnd = i
                otherCandidates.removeAll { j ->
                    i >= j.steps.size || candidate.steps.reversed()[i] != j.steps.reversed()[i]
                }
                if (otherCandidates.isEmpty()) {
                    listener?.onWarning("AlternativeCloudPos routeIndex ${intersectedSteps.indexOf(candidate)} resultFromEnd: ${candidate.steps.size - resultFromEnd}")
                    break
                }
            }
            // resultFromEnd counts the trailing steps still shared with another route, so
            // subList(0, size - resultFromEnd) removes them.
            candidate.steps.subList(0, candidate.steps.size-resultFromEnd)
                .let { resultSubSteps.add(RouteCandidate(it, candidate.distance, candidate.duration, candidate.routeId)) }
        }

        /**
         * The anchor goes at the middle point of the concatenated remaining step points, for
         * example index 3 of 7. At least one point must remain, or fullRoute[0] throws.
         */
        return resultSubSteps.map { val fullRoute = mutableListOf<GeoPoint>().apply { it.steps.forEach {step-> addAll(step.points) }}
                CloudAnchor(it.duration, fullRoute[fullRoute.size/2], it.routeId) }
    }


    /**
     * Collects the points ahead of the current position until the summed haversine distance
     * reaches 11000. It starts with the current step and continues into later steps of this leg
     * and the next leg only when the current step gives less than 9000.
     */
    fun getRemainingPoints(progress: RouteProgress): List<GeoPoint> {
        val steps2add = mutableListOf<RouteStep>()
        val routeGeoPoints = progress.currentStepPoints

        // Steps are copied in order, so steps2add indices match step indices within the current
        // leg, and the next leg's steps follow them.
        progress.route.legs[progress.legIndex].steps.let {
            for (i in 0 until it.size)
                steps2add.add(it[i])
        }

        if(progress.legIndex < progress.route.legs.size - 1)
            steps2add.addAll(progress.route.legs[progress.legIndex+1].steps)

        // Last point when destination reached
        val maxIndex = progress.currentStepPoints.size - 1
        // A routeIndex past the end of the current step's points restarts at 0, as happens when
        // the destination is reached.
        val stepStartIndex = if (progress.routeIndex > maxIndex) 0 else progress.routeIndex
        // The list starts one point before routeIndex so the first distance is measured from the
        // point behind the user. For routeIndex 5, point 4 is only a predecessor, and collection
        // begins at point 5.
        val startIndex = if (stepStartIndex == 0) 0 else stepStartIndex - 1
        val points = routeGeoPoints.subList(startIndex, routeGeoPoints.size)

        val alternativeGeotides = mutableListOf<GeoPoint>()
        var totalDistance = 0.0
        run route@ {
            points.forEach {
                // Positions come from indexOf, so equal points resolve to their first occurrence.
                // Point 0 has no predecessor and is not added.
                if (points.indexOf(it) == 0) return@forEach
                val previous = points[points.indexOf(it) - 1]
                // A pair with a null end adds neither distance nor a point.
                if (it == null || previous == null) return@forEach
                totalDistance += GeoCalculator.haversineDistanceTo(it, previous)

                // return@route leaves the whole run block. The point that crosses 11000 is
                // therefore not added.
                if(totalDistance >= 11000) return@route
                else alternativeGeotides.add(it)
            }
        }

        // Too little distance collected: continue along the upcoming steps
        if(totalDistance < 9000.0) {
            // totalDistance carries over from the first pass, so both passes share the one 11000
            // cap. For example, 7000 gathered here leaves room for 4000 more.
            run route@ {
                for(i in progress.stepIndex+1 until steps2add.size){
                    steps2add[i].points.forEach {
                        // The first point of each later step is skipped, so the gap from the
                        // previous step's end is not counted.
                        if (steps2add[i].points.indexOf(it) == 0) return@forEach
                        totalDistance += GeoCalculator.haversineDistanceTo(it, steps2add[i].points[steps2add[i].points.indexOf(it) - 1])

                        if(totalDistance >= 11000) return@route
                        else alternativeGeotides.add(it)
                    }
                }
            }
        }

        return alternativeGeotides
    }

    fun checkPointNearRoute(
        pointsToAnalyze: List<GeoPoint>, poiLocation: GeoPoint
    ): Pair<Boolean, Double> {
        // Brute force: find the nearest point, then measure the distance to its neighbouring segments

        var pointNearRoute: GeoPoint? = null
        // Starting at MAX_VALUE lets the first point always become the nearest.
        var distPointNearestRoute = Double.MAX_VALUE
        // Stops at the first point within the NaviConfig.maxCount threshold, without checking
        // the segments.
        pointsToAnalyze.forEach {
            val dist = GeoCalculator.haversineDistanceTo(poiLocation, it)
            if(distPointNearestRoute > dist) {
                distPointNearestRoute = dist
                pointNearRoute = it
            }
            // The method returns as soon as any point is within maxCount, checking no segments, so
            // the result may not be the true minimum.
            if(distPointNearestRoute <= NaviConfig.maxCount)
                return Pair(true, distPointNearestRoute)
        }

        // An empty list, or a single distant point, is reported as near with distance 0.0.
        if (pointsToAnalyze.size < 2) return Pair(true, 0.0)

        val index = pointsToAnalyze.indexOf(pointNearRoute)
        // indexOf gives -1 only when no point was ever recorded as nearest.
        if (index == -1) return Pair(true, 0.0)

        // The end points use their only neighbour. Inner points use whichever neighbour is closer
        // to the POI. With 2 points, index 1 pairs with 0.
        val adjacentIndex = when (index) {
            0 -> 1
            pointsToAnalyze.size - 1 -> pointsToAnalyze.size - 2
            else -> if (GeoCalculator.haversineDistanceTo(poiLocation, pointsToAnalyze[index - 1]) < GeoCalculator.haversineDistanceTo(poiLocation, pointsToAnalyze[index + 1])) index - 1
            else index + 1
        }

        val adjSegment = Segment(
            pointsToAnalyze[index], pointsToAnalyze[if(index == adjacentIndex && adjacentIndex < pointsToAnalyze.size-2) adjacentIndex+1 else adjacentIndex]
        )
        val closestPoiInSegment = adjSegment.distanceTo(poiLocation)
        var distPointToSegment = closestPoiInSegment
        // The segment on the other side of the nearest point is measured too, and the smaller
        // distance is kept. For nearest index 3 with neighbour 2, segments 3-2 and 3-4 are
        // compared.
        if(adjacentIndex < index) {
            if(index + 1 < pointsToAnalyze.size)
                Segment(
                    pointsToAnalyze[index], pointsToAnalyze[index + 1]
                ).distanceTo(poiLocation)?.let {
                    if(it < distPointToSegment) distPointToSegment = it
                }
            //else just previous segment
        } else if(index > 0)
            Segment(
                pointsToAnalyze[index-1], pointsToAnalyze[index]
            ).distanceTo(poiLocation)?.let {
                if(it < distPointToSegment) distPointToSegment = it
        } //else just next segment

        // The segment distance is tested against the same maxCount threshold as the points.
        if(distPointToSegment <= NaviConfig.maxCount)
            return Pair(true, distPointToSegment)

        return Pair(false, distPointToSegment.toDouble())
    }

    /**
     * Builds one RouteStep per model leg, each running from its leg's start index to the next
     * leg's start index.
     */
    private fun buildSteps(route: YanRoute, geoPoints: List<GeoPoint>): List<RouteStep> {
        val steps = arrayListOf<RouteStep>()
        val legs = route.legs

        legs.forEach {
            // indexOf finds the first equal leg, so this depends on legs being distinct by
            // equality.
            val index = legs.indexOf(it)
            val nextLeg = if (index != legs.size - 1) legs[index + 1] else null

            val step = buildStep(geoPoints, it, nextLeg)
            // Any leg whose point range is empty aborts the whole conversion with a plain
            // Exception.
            if (step.geometry.isEmpty()) throw Exception("Step doesn't have geometry")
            else steps.add(step)
        }
        return steps
    }

    private fun buildStep(
        geoPoints: List<GeoPoint>, leg: YanLeg, nextLeg: YanLeg?
    ): RouteStep {
        // The range is inclusive at both ends, so consecutive steps share their boundary point:
        // with leg.index 0 and nextLeg.index 4, points 0..4 are taken, and the next step starts at
        // 4. The last leg runs to the final point.
        val endIndex = if (nextLeg == null) geoPoints.size - 1 else nextLeg.index
        val stepGeoPoints = arrayListOf<GeoPoint>()
        for (i in leg.index..endIndex) stepGeoPoints.add(geoPoints[i])

        val segments = arrayListOf<RoutePoint>().apply { leg.segments.forEach { add(it.toRouteOverview()) } }
        val stepPolyline = PolylineUtil.encodePolyline(stepGeoPoints, 6)
        return RouteStep(
            leg.priority,
            stepGeoPoints,
            buildManeuver(nextLeg, stepGeoPoints),
            leg.distance,
            leg.duration,
            stepPolyline,
            segments
        )
    }


    /**
     * Sums the model legs start..end inclusive. buildSteps produces one step per model leg, so the
     * same indices select both steps and legs. An end beyond the list throws from subList.
     */
    private fun buildLeg(
        legs: List<YanLeg>, steps: List<RouteStep>, start: Int, end: Int
    ): Leg {
        // The sums are kept in Double and narrowed to Float only once, when building.
        var distance = 0.0
        var duration = 0.0

        val stepsInLeg = steps.subList(start, end + 1)
        legs.subList(start, end + 1).forEach {
            distance += it.distance.toDouble()
            duration += it.duration.toDouble()
        }

        return Leg.LegBuilder().setDistance(distance.toFloat()).setDuration(duration.toFloat())
            .setSteps(stepsInLeg).build()
    }

    private fun Alert.toRouteOverview(): RoutePoint {
        return RoutePoint(location, values, flags, code, index, isActive)
    }

    /**
     * A null leg marks the final step. It becomes an arrival maneuver at the step's last point,
     * with zero indices and -1 turn codes. That case needs geoPoints to be non-empty.
     */
    private fun buildManeuver(leg: YanLeg?, geoPoints: ArrayList<GeoPoint>): Maneuver {
        return if (leg == null) {
            val lastStep = geoPoints[geoPoints.size - 1]
            Maneuver.ManeuverBuilder().setExitIndex(0).setIndex(0).setLength(0)
                .setLocation(lastStep).setTurnModifier(-1).setTurnCode(-1).build()
        } else {
            val maneuver = leg.startPoint
            Maneuver.ManeuverBuilder().setExitIndex(maneuver.endIndex).setIndex(maneuver.total)
                .setLength(maneuver.startIndex).setLocation(maneuver.location)
                .setTurnModifier(maneuver.count).setTurnCode(maneuver.speedHint)
                .setStreetName(leg.name).setStreetRef(leg.signal).build()
        }
    }

    /**
     * decodeToString reads the bytes as UTF-8 and replaces malformed sequences with U+FFFD instead
     * of throwing.
     */
    private fun ByteArray.toEncodedString(): String = decodeToString()
}
