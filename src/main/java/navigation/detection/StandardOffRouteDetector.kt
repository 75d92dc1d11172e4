/*
 * Implements off-route detection as a chain of gates in isOffRoute: a speed cutoff, a shortcut
 * near the leg end while the location is close to a stored anchor, an optional warm-up, and then a
 * geometric test on a window of route points around currentPointIndex. The index arrives through
 * onIndexChanged and is zeroed whenever a true result is returned. The geometric test measures the
 * distance from the location to the line through the nearest window point and a neighbor chosen
 * with GeoCalculator.isOutsideView. It compares that distance with a radius derived from the
 * widest gap between window points. Counters kept across calls demand repeated evidence before a
 * true result, so the outcome depends on the order of calls.
 */
package navigation.detection

import app.geo.util.GeoCalculator
import app.navigation.point.GeoPoint
import app.navigation.point.ResultListener
import app.navigation.point.SimpleGeoPoint
import app.navigation.point.TrackedLocation
import app.navigation.route.RouteProgress
import navigation.tracking.IndexListener
import kotlin.math.pow

/**
 * Decides whether the location left the route, from its distance to the route points
 * around the current point index.
 */

class StandardOffRouteDetector(val logger: ResultListener) : IndexListener, OffRouteDetector {

    /**
     * Set on the first call that reaches isFarFromAnchor and again on each off-route result; while
     * the location stays within 50 of it, the near-leg-end shortcut may apply.
     */
    private var anchorPoint: GeoPoint? = null

    /**
     * Counts consecutive on-route checks in which traveledDistance grew; cleared on a step change,
     * by reset, and whenever it passes 3.
     */
    private var noProgressCount = 0

    private var lastRouteIndex: Int = 0

    /**
     * The first off-route verdict only raises this to 1, so a true result needs a second verdict;
     * only an on-route result without the progress trigger clears it.
     */
    private var offRouteStrikes = 0

    private val tag = "StandardOffRouteDetector"
    /**
     * Starts at Double.MAX_VALUE, so the first comparison with traveledDistance never counts as
     * growth.
     */
    private var lastRouteValue = Double.MAX_VALUE

    private fun saveAnchor(location: TrackedLocation) {
        anchorPoint = SimpleGeoPoint(location.latitude, location.longitude)
    }

    /**
     * Returns false on the first call, because a missing anchor is filled with this location and a
     * distance of 0 is used.
     */
    private fun isFarFromAnchor(location: TrackedLocation): Boolean {
        val distance = anchorPoint?.let { anchor ->
            GeoCalculator.distanceFromLocation(location, anchor)
        } ?: run {
            saveAnchor(location)
            0.0
        }

        return distance > 50.0
    }

    // true when the location is close to the end of the current leg or the leg is short
    private fun isNearLegEnd(
        location: TrackedLocation,
        routeProgress: RouteProgress,
        thresholdDistance: Int,
        replanDistance: Int,
    ): Boolean {

        // An out-of-range leg index disables the shortcut instead of throwing.
        if(routeProgress.legIndex !in routeProgress.route.legs.indices) {
            return false
        }

        val leg = routeProgress.route.legs[routeProgress.legIndex]

        val legEnd = leg.steps.last().points.last()

        val stepDistance = GeoCalculator.distanceFromLocation(location, legEnd)

        // True unless the location is farther than replanDistance from the leg end and the leg is
        // also longer than thresholdDistance; with replanDistance 100 and thresholdDistance 500, a
        // point 80 from the end gives true, and so does a leg of length 300.
        return !(stepDistance > replanDistance && leg.distance > thresholdDistance)
    }

    private var currentPointIndex = 0

    override fun onIndexChanged(index: Int) {
        currentPointIndex = index
    }

    override fun isOffRoute(
        location: TrackedLocation,
        routeProgress: RouteProgress,
        thresholdDistance: Int,
        replanDistance: Int,
    ): Boolean {
        // Returns before any counter or index is touched, so slow updates leave the detector
        // unchanged.
        if(location.speed < 2.6) {
            // locations at low speed are not checked
            return false
        }

        // Moving to a new step restarts the progress count.
        if(lastRouteIndex != routeProgress.stepIndex) {
            noProgressCount = 0
        }

        lastRouteIndex = routeProgress.stepIndex

        if(!isFarFromAnchor(location)&&isNearLegEnd(location = location, routeProgress = routeProgress, thresholdDistance = thresholdDistance, replanDistance = replanDistance)) {
            return false
        }

        // warmupCounter starts equal to warmupThreshold, so this gate does nothing until
        // resetWarmup; after that call, the next 15 checks that get this far return false.
        if(warmupCounter < warmupThreshold) {
            warmupCounter++
            return false
        }

        // The window below slices from currentPointIndex, so an index past the current step is
        // rejected before any subList call.
        if(currentPointIndex >= routeProgress.currentStepPoints.size) {
            logger.onWarning(tag+"wrong currentPointIndex")
            return false
        }

        //merge LinePoints
        val mergedPoints = ArrayList(routeProgress.currentStepPoints)

        // Appending the next step lets the forward part of the window run past the end of the
        // current step.
        val nextStepPoints = routeProgress.getNextStepPoints()

        if(!nextStepPoints.isNullOrEmpty()) {
            mergedPoints.addAll(nextStepPoints)
        }

        val pointList = mutableListOf<GeoPoint>()

        // A first merged list under 2 points is skipped; from the second consecutive one the check
        // goes on and relies on the prepend fallback below.
        if(mergedPoints.size < 2) {
            shortListCount++
            if (shortListCount < 2){
                return false
            }

        } else {
            shortListCount = 0
        }


        // The window takes up to 8 points before currentPointIndex and up to 8 from it onward:
        // with index 3, offset -5 clamps to 0, giving merged points 0..10 when there are enough.
        val offset = currentPointIndex - windowSize

        pointList.addAll(mergedPoints.subList((if(offset >= 0) offset else (0)), currentPointIndex))

        var endPointIndex = currentPointIndex + windowSize
        val endPointIndexMaybe = GeoCalculator.distanceFromLocation(location, mergedPoints[(if(offset >= 0) offset else (0))])

        // When the location is over 1000 from the window's first point, the forward part stretches
        // toward the end of the merged list, so points farther ahead can still match.
        if(endPointIndexMaybe > 1000) {
            endPointIndex = mergedPoints.size - 1
        }

        pointList.addAll(mergedPoints.subList(currentPointIndex, (if(endPointIndex > mergedPoints.size) mergedPoints.size else endPointIndex)))

        if(pointList.size < 2) { //if routeProgress.stepIndex > 0 add the end point of the previous step in this leg

            // Prepending the previous step's last point supplies a segment when the window holds
            // only one point.
            if(routeProgress.stepIndex > 0) {
                val leg = routeProgress.route.legs[routeProgress.legIndex]
                val previousStepEnd = leg.steps[routeProgress.stepIndex-1].points.last()

                pointList.add(0, previousStepEnd)

            }
        }

        if(pointList.size < 2) {
            logger.onError(Exception("not resolved min 2 points to analyze"))
            return false
        }

        // The widest gap between consecutive window points later sets the tolerance radius.
        var maxDistBeetwenPoints = 0.0
        pointList.forEach { point ->
            val pointIndex = pointList.indexOf(point)

            if(pointIndex == 0) {
                return@forEach
            }

            val previousPoint = pointList[pointIndex-1]

            val distance = GeoCalculator.haversineDistanceTo(previousPoint, point)

            if(distance>maxDistBeetwenPoints) {
                maxDistBeetwenPoints = distance
            }
        }

        var minDist = Double.MAX_VALUE
        var minDistIndex = 0

        pointList.forEach { l ->
            val calculatedDist = GeoCalculator.distanceFromLocation(location, l)
            if(calculatedDist < minDist) {
                minDistIndex = pointList.indexOf(l)
                minDist = calculatedDist
            }
        }

        // The second point is found by walking from the nearest point with isOutsideView: forward
        // while points are outside view, otherwise backward while they are not, stopping at either
        // end of the list.
        var secondIndex = minDistIndex
        if(GeoCalculator.isOutsideView(location, pointList[minDistIndex])) {
            while (GeoCalculator.isOutsideView(location, pointList[secondIndex]) && secondIndex != (pointList.size - 1)) {
                secondIndex += 1
            }
        } else {
            while (!GeoCalculator.isOutsideView(location, pointList[secondIndex]) && secondIndex != 0) {
                secondIndex -= 1
            }
        }

        logger.onWarning(tag + " maxDistBeetwenPoints: $maxDistBeetwenPoints minDist: $minDist")


        // The triangle is built from three sides: side a joins the two route points, b runs from
        // the location to the nearest point, and c runs from the location to the second point.
        var sideC = GeoCalculator.distanceFromLocation(location, pointList[secondIndex])

        var sideA = GeoCalculator.haversineDistanceTo(pointList[minDistIndex], pointList[secondIndex])
        // A base shorter than 1 would be nearly degenerate, so the second point moves one step
        // further out in the same direction where the list allows it.
        if(sideA < 1.0) {
            if(secondIndex < minDistIndex && secondIndex > 0) {
                secondIndex -= 1
            } else if(secondIndex > minDistIndex && secondIndex < pointList.size - 1) {
                secondIndex += 1
            }
            sideA = GeoCalculator.haversineDistanceTo(pointList[minDistIndex], pointList[secondIndex])
        }

        // Clamping each side to at least 1 keeps the later division by sideA finite.
        if(sideA < 1.0) {
            sideA = 1.0
        }
        var sideB = if(minDist < 1.0) 1.0 else minDist
        if(sideC < 1.0) {
            sideC = 1.0
        }

        // keep the sides a valid triangle
        while(sideA + sideB <= sideC) {
            sideA+=1
        }

        while(sideA + sideC <= sideB) {
            sideA+=1
        }

        while(sideB + sideC <= sideA) {
            sideB+=1
        }

        // height over side a from Heron's formula
        val s = (sideA+sideB+sideC)/2.0

        // With a=3, b=4, c=5: s=6, the area is 6, and the height is 2*6/3=4, which is the
        // location's distance to the line through the two route points.
        val distanceFromStep = 2 * (s*(s-sideA)*(s-sideB)*(s-sideC)).pow(0.5) / sideA

        logger.onWarning(tag+" a=$sideA b=$sideB c=$sideC distanceFromStep: $distanceFromStep maxDistBeetwenPoints: $maxDistBeetwenPoints secondIndex: $secondIndex size: ${pointList.size}")

        // The radius is half the widest gap when that half is at most 150, or 25 when the half is
        // below 25; it is 60 when the gap is wider or the base is 5 or shorter. For example, a gap
        // of 100 gives 50.
        var stepRadius =
            if(maxDistBeetwenPoints / 2.0 < 25.0 && sideA > 5.0) {
                25.0
            }  else if(maxDistBeetwenPoints / 2.0 <= 150.0 && sideA > 5.0) {
            maxDistBeetwenPoints / 2.0
            } else {
                60.0
            }

        // This floor turns the 25 branch into 40, so the radius always lies between 40 and 150.
        if(stepRadius < 40.0) {
            stepRadius = 40.0
        }


        // When the two chosen points are equal the triangle has no real base, so a fixed 60 is
        // used.
        if(pointList[minDistIndex] == pointList[secondIndex]) {
            stepRadius = 60.0
        }

        // When the nearest point, mapped back by the window offset, is the last point of the
        // current step, the radius is raised to at least 60.
        if(minDistIndex + (if(offset >= 0) offset else 0) == routeProgress.currentStepPoints.size-1 && stepRadius < 60.0) {
            stepRadius = 60.0
        }

        val isUserOffRoute = distanceFromStep > stepRadius

        logger.onWarning(tag+" isUserOffRoute: $isUserOffRoute distanceFromCurrentStep: $distanceFromStep radius: $stepRadius ${pointList[minDistIndex]} ${pointList[secondIndex]} $location")



        // An on-route verdict still returns true once traveledDistance has grown on more than 3
        // consecutive checks, and that path also resets the point index.
        if(!isUserOffRoute) {
            val traveledDistance = routeProgress.traveledDistance
            if(traveledDistance > lastRouteValue) {
                noProgressCount++
            } else {
                noProgressCount = 0
            }

            lastRouteValue = traveledDistance

            if(noProgressCount > 3) {
                noProgressCount = 0
                currentPointIndex = 0
                return true
            }

            offRouteStrikes = 0
            return false
        }

        if(offRouteStrikes < 1) {
            offRouteStrikes++
            return false
        }

        // The anchor moves to this location, so the near-leg-end shortcut is judged afresh around
        // it, and the index restarts at 0 until the next onIndexChanged.
        saveAnchor(location)
        currentPointIndex = 0
        return true
    }

    private var shortListCount = 0

    /**
     * Only noProgressCount is cleared; the anchor, strikes, warm-up counter and point index keep
     * their values.
     */
    override fun reset() {
        noProgressCount = 0
    }

    /**
     * Re-arms the 15-check warm-up in isOffRoute.
     */
    fun resetWarmup() {
        warmupCounter = 0
    }

    private var warmupCounter = 15
    private val warmupThreshold = 15
    private val windowSize = 8 // number of points taken before and after currentPointIndex
}
