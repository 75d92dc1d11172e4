/*
 * Decides whether advert audio may play now, based on the latest route-progress event. initialize
 * subscribes the receiver so that setCurrentEvent stores each RouteProgressHolder, and
 * canPlayAdvert reads that stored event. canPlayAdvert blocks playback in two distance windows:
 * shortly after a step starts, and as the upcoming maneuver nears. Each window blocks only the
 * first call for a given step geometry, and the last blocked geometry is kept in lastGeometry or
 * lastUpcomingGeometry. Before initialize has run, currentEvent stays null, so every call returns
 * true.
 */
package app.poi.advert

import app.device.Initializable
import app.events2.EventReceiver
import app.geo.util.GeoCalculator
import app.navigation.progress.RouteProgressHolder
import app.navigation.route.Maneuver2
import app.navigation.route.ManeuverType
import app.navigation.route.RoutePoint
import pl.lorletix.libraries.events.model.ILocation
import kotlin.math.abs

class AdvertPoiNaviSoundController : Initializable {
    private var currentEvent: RouteProgressHolder? = null

    private val receiver = EventReceiver()

    private var lastGeometry = ""
    private var lastUpcomingGeometry = ""

    private fun setCurrentEvent(event: RouteProgressHolder?) {
        currentEvent = event
    }

    // Distance scaled by speed, clamped to 420 (below 400) and at most 1000
    private fun computeSafeDistance(speed: Float, factor: Float): Int {
        // Example: with speed 25 and factor 0.02, the value is 25 * 0.02 * 1000 = 500, which is
        // returned unchanged. With speed 5 the value is 100, which becomes 420.
        val i = Math.rint((speed * factor * 1000).toDouble()).toFloat().toInt()
        if (i < 400) {
            return 420
        } else if (i > 1000) {
            return 1000
        }
        return i
    }

    @Suppress("ConstantConditionIf")
    private fun computeThreshold(
            speed: Float,
            currentIntersection: RoutePoint,
            upcomingIntersection: RoutePoint,
            maneuver: Maneuver2?,
            previousManeuver: Maneuver2?
    ): Int {
        // With factor 0.02, any speed under 20 yields 420, and speed 30 yields 600.
        val safeDistance = computeSafeDistance(speed, 0.02f)
        // Extra distance is added only for a left turn when both the current and previous
        // maneuvers are known.
        val leftTurnDistance = if (maneuver != null && previousManeuver != null) {
            if (maneuver.type == ManeuverType.TURN_LEFT) {
                val d1 = GeoCalculator.haversineDistanceTo(currentIntersection.location, maneuver.location).toInt()
                val d2 = GeoCalculator.haversineDistanceTo(upcomingIntersection.location, maneuver.location).toInt()
                // The current intersection is tried first, then the upcoming one. An intersection
                // counts only if the maneuver is within 30 of it, one of its bearings matches, and
                // the previous maneuver is more than 20 away from it.
                if (d1 < 30 && isManeuverAtIntersection(currentIntersection, maneuver)
                        && GeoCalculator.haversineDistanceTo(currentIntersection.location, previousManeuver.location) > 20) {
                    d1 + 10
                } else if (d2 < 30 && isManeuverAtIntersection(upcomingIntersection, maneuver)
                        && GeoCalculator.haversineDistanceTo(upcomingIntersection.location, previousManeuver.location) > 20) {
                    d2 + 10
                } else {
                    0
                }
            } else {
                0
            }
        } else {
            0
        }
        // Speeds from 19 up to and including 28.8 fall to the else band of 115. Example: speed 25
        // with no left turn gives 115 + 500 = 615.
        val threshold = leftTurnDistance + when {
            speed < 6f -> {
                50
            }
            speed < 8f -> {
                70
            }
            speed < 19f -> {
                100
            }
            speed > 28.8 -> {
                185
            }
            else -> 115
        }
        return threshold + safeDistance
    }

    /**
     * Returns true when any bearing differs from the maneuver index by at most 1. An empty
     * bearings list returns false.
     */
    private fun isManeuverAtIntersection(intersection: RoutePoint, maneuver: Maneuver2): Boolean {
        intersection.bearings.forEach { bearing ->
            if (abs(maneuver.index - bearing) < 2) {
                return true
            }
        }
        return false
    }

    fun canPlayAdvert(location: ILocation): Boolean {
        // Copied to a local so a new event stored mid-call cannot change the values read below.
        val currentEvent = currentEvent
        val routeProgress = currentEvent?.routeProgress

        if (routeProgress != null) {
            val traveledDistance = routeProgress.traveledDistance
            val stepDistance = routeProgress.getStepDistanceLeft()
            val maneuver = routeProgress.maneuver
            val currentStep = routeProgress.getStep()
            val previousManeuver = routeProgress.previousManeuver

            // Without a maneuver there is nothing to protect, so playback is allowed.
            if (maneuver == null) {
                return true
            }

            // Factor 0.05 makes this window 420 to 1000 long. For example, speed 10 gives 500.
            val threshold = computeSafeDistance(location.speed, 0.05f)

            // First window: more than 200 travelled but less than the threshold, with over 20 left
            // in the step.
            if (traveledDistance < threshold && traveledDistance > 200 && stepDistance > 20) {
                if (currentStep.geometry != lastGeometry) {
                    lastGeometry = currentStep.geometry
                    return false
                }
            } else {
                // previousIntersections is passed as the current intersection and
                // nextIntersections as the upcoming one.
                val thresholdUpcoming = computeThreshold(
                    location.speed,
                    routeProgress.previousIntersections,
                    routeProgress.nextIntersections,
                    maneuver,
                    previousManeuver
                )
                // Second window: blocks once per step geometry while travelled distance is below
                // the speed-based upcoming threshold.
                if (traveledDistance < thresholdUpcoming && stepDistance > 20) {
                    if (currentStep.geometry != lastUpcomingGeometry) {
                        lastUpcomingGeometry = currentStep.geometry
                        return false
                    }
                }
            }
        }
        return true
    }

    override fun initialize() {
        receiver.subscribeSuspendTo(RouteProgressHolder::class.java, true, ::setCurrentEvent)
    }

    override fun uninitialize() {
        // Drops the subscription, so currentEvent keeps its last value.
        receiver.unsubscribeAll()
    }
}
