/*
 * Detects arrival from successive progress updates. Each onProgress compares the new location with
 * the previous one. Once the remaining distance drops below progressLimit, a fix that moved less
 * than matchRadius raises arrivalCounter, and any other fix lowers it toward zero. When the
 * counter reaches requiredMatches, or the location reports isValid, stop listeners are told first,
 * then the guidance callback gets an arrival maneuver, and the counter restarts.
 */
package app.navi

import app.geo.util.GeoCalculator
import app.navigation.point.ResultListener
import app.navigation.point.TrackedLocation
import app.navigation.route.ManeuverType
import app.navigation.route.RouteProgress
import navigation.events.GuidanceListener

class NaviTracker(val logger: ResultListener, var naviOptions: NaviOptions) : ProgressListener {

    var destination: TrackedLocation? = null

    var callback: GuidanceListener? = null

    private var previousLocation: TrackedLocation? = null

    private var arrivalCounter = 0

    private val listeners = mutableListOf<NavigationStopListener>()

    /**
     * Replaces the reference, so later changes to the passed object affect this tracker, unlike
     * copyFrom.
     */
    fun updateNaviOptions(naviOptions: NaviOptions) {
        this.naviOptions = naviOptions
    }

    fun addListener(listener: NavigationStopListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: NavigationStopListener) {
        listeners.remove(listener)
    }

    private fun notifyArrival(dest: TrackedLocation?, previousLocation: TrackedLocation) {
        if (dest != null) {
            val course = GeoCalculator.relativeBearing(previousLocation, dest)
             logger.onWarning("AutoNaviEnding - course - $course")
            // A course in 10..170 gives ARRIVE_RIGHT and 190..350 gives ARRIVE_LEFT; anything
            // else, such as 180 or 5, gives plain ARRIVE.
            if (course in 10..170) {
                callback?.onApproach(ManeuverType.ARRIVE_RIGHT, null)
            } else if (course in 190..350) {
                callback?.onApproach(ManeuverType.ARRIVE_LEFT, null)
            } else {
                callback?.onApproach(ManeuverType.ARRIVE, null)
            }
        }
    }

    override fun onProgress(progress: RouteProgress, location: TrackedLocation) {
        val lastLocation = previousLocation
        // The first update only records previousLocation, and reset returns to that state.
        if (lastLocation != null) {
            if (progress.distanceToEnd < naviOptions.progressLimit) {
                if (GeoCalculator.distanceBetweenLocations(location, lastLocation) < naviOptions.matchRadius) {
                    arrivalCounter++
                } else if (arrivalCounter > 0) {
                    arrivalCounter--
                }
                val count = arrivalCounter
                if (count >= naviOptions.requiredMatches || location.isValid) {
                    listeners.forEach { l -> l.onNavigationStop() }
                     notifyArrival(destination, lastLocation)
                    arrivalCounter = 0
                }
            }
        }
        previousLocation = location
    }

    fun reset() {
        arrivalCounter = 0
        previousLocation = null
    }

}
