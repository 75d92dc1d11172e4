/*
 * Snaps incoming tracked locations onto a point window supplied through onWindowChanged and hands
 * each result to the registered SnapListeners. For each fix it pairs the nearest window point with
 * a neighbour, projects the fix onto the line through them, and keeps the projection only if
 * distance and bearing agree; otherwise the raw fix is returned. On iOS this runs synchronously,
 * while elsewhere each fix starts a coroutine that cancels the previous one.
 */
package app.geo.snap

import app.geo.util.GeoCalculator
import app.geo.util.Platform2
import app.geo.util.isIos
import app.navi.GeoUtils
import app.navi.NaviConfig
import app.navigation.point.GeoPoint
import app.navigation.point.ResultListener
import app.navigation.point.SimpleGeoPoint
import app.navigation.point.TrackedLocation
import navigation.tracking.ProgressTracker
import app.simulate.LocationImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class SnapToRoute(
    val logger: ResultListener,
) : ProgressTracker.WindowListener {
    private val listeners = mutableListOf<SnapListener>()
    private var routePoints = listOf<GeoPoint>()
    private var lastSnapped: TrackedLocation? = null
    private var snapJob: Job? = null

    companion object {
        private const val SNAP_DISTANCE = 50
        private const val LOCK_DISTANCE = 20
        private const val NARROW_BEARING_DEG = 25
        private const val WIDE_BEARING_DEG = 60


    }

    override fun onWindowChanged(points: List<GeoPoint>) {
        // Only the reference is swapped; snapToRoute copies the list on entry, so a window change
        // mid-snap does not affect a run in progress.
        this.routePoints = points
    }


    fun addListener(listener: SnapListener) {
        listeners += listener
    }

    fun removeListener(listener: SnapListener) {
        listeners -= listener
    }

    fun isValidLocation(
        location: TrackedLocation
    ) = (!location.longitude.isNaN() && !location.latitude.isNaN())

    private fun notifyListeners(location: TrackedLocation) {
        val snapped = snapToRoute(location)
        listeners.forEach {
            it.onLocationSnapped(snapped)
        }
    }

    fun onNewStandardLocation(location: TrackedLocation) {

        // This path calls listeners directly and passes the snapped result on without the NaN
        // check used in the coroutine path.
        if (Platform2.isIos) {
            notifyListeners(location)
            return
        }

        // Cancelling the prior job means only the newest fix reaches listeners when fixes arrive
        // faster than they are snapped; each call still builds a new scope around a fresh
        // SupervisorJob.
        snapJob?.cancel()

        val ck = SupervisorJob() + NaviConfig.dispatcher
        val scope = CoroutineScope(ck)

            snapJob = scope.launch {
                   val snapped = snapToRoute(location)
                    listeners.forEach {
                        // If the snap has NaN coordinates, each listener gets the raw fix instead.
                        if (isValidLocation(snapped))
                            it.onLocationSnapped(snapped)
                        else it.onLocationSnapped(location)
                    }
        }

    }

    fun snapToRoute(location: TrackedLocation): TrackedLocation {
        // Copy routePoints so it doesn't change during execution
        val routePointsCopy = ArrayList(routePoints)  // Create a copy, preserving order
        // Check for empty route points list

        if (routePointsCopy.isEmpty()) {
            lastSnapped = null
            logger.onWarning("NaviSnapToRoute points empty")
            return location
        }

        val two = mutableListOf<GeoPoint>()
        var n = Double.MAX_VALUE
        var pt = 0
        // Linear scan for the closest point; indexOf returns the first equal element, so with
        // duplicate points pt is the earliest copy.
        for (i in routePointsCopy) {
            val currentDistance = GeoCalculator.distanceFromLocation(location, i)
            if (currentDistance < n) {
                pt = routePointsCopy.indexOf(i)
                n = currentDistance
            }
        }
        var floaty = pt
        // Walks from pt to a neighbour: if isOutsideView is true at pt, it moves forward until the
        // check turns false, otherwise backward until it turns true, stopping at either end of the
        // list. If the walk cannot move, floaty equals pt and both segment ends are the same
        // point.
        if (GeoCalculator.isOutsideView(location, routePointsCopy[pt])) {
            while (GeoCalculator.isOutsideView(
                    location,
                    routePointsCopy[floaty]
                ) && floaty != routePointsCopy.size - 1
            ) {
                floaty++
            }
        } else {
            while (!GeoCalculator.isOutsideView(
                    location,
                    routePointsCopy[floaty]
                ) && floaty != 0
            ) {
                floaty--
            }
        }

        two.add(routePointsCopy[pt])
        // Orders the pair by index so the segment runs in route direction, which fixes the
        // direction of the bearing computed below.
        if (floaty < pt) {
            two.add(0, routePointsCopy[floaty])
        } else {
            two.add(routePointsCopy[floaty])
        }

        if (two.size < 2) {
            logger.onWarning("NaviSnapToRoute points not found")
            return location
        }

        // Create a RouteSegment and compute the projection
        val segment = RouteSegment(two[0], two[1])
        val fromPoint = segment.start
        val toPoint = segment.end

        // Start of the segment as a location, used for the segment bearing
        val res = LocationImpl(fromPoint)


        var snap: TrackedLocation = LocationImpl()
        val slope = segment.slope
        val intercept = segment.intercept
        // Same three-way projection as RouteSegment.snapLocation; in the two zero-coefficient
        // branches snap starts as an empty LocationImpl and only its coordinates are set.
        if (slope == 0.0 && intercept == 0.0) {
            snap.latitude = location.latitude
            snap.longitude = res.longitude
        } else {
            if (slope == 0.0) {
                snap.latitude = res.latitude
                snap.longitude = location.longitude
            } else snap = LocationImpl(
                GeoUtils.perpendicularFoot(
                    slope,
                    intercept,
                    SimpleGeoPoint(location)
                )
            )
        }

        val bearing = res.bearingTo(LocationImpl(toPoint))
        val snapBearing = GeoUtils.normalizeAngle(bearing)
        snap.bearing = snapBearing
        snap.speed = location.speed
        snap.time = location.time

        logger.onWarning(
            "NaviSnapToRoute - Location old: " +
                    "${location.latitude}, ${location.longitude}, ${location.bearing}, ${location.speed}"
        )

        // A slow fix (speed under 2) within SNAP_DISTANCE locks with no bearing check. Otherwise
        // the fix stays free when it is farther than SNAP_DISTANCE, farther than LOCK_DISTANCE
        // while isWithinAngle fails for NARROW_BEARING_DEG, or when isWithinAngle fails for
        // WIDE_BEARING_DEG. Example: 30 away at speed 5 with a bearing rejected at 25 but accepted
        // at 60 returns the raw fix; 10 away with that bearing locks.
        val snapDistance = snap.distanceTo(location)
        when {
            (snapDistance <= SNAP_DISTANCE && location.speed < 2F) -> {
                lastSnapped = snap
                return snap
            }
            (snapDistance > SNAP_DISTANCE ||
                    (snap.distanceTo(location) > LOCK_DISTANCE
                            && !GeoUtils.isWithinAngle(location.bearing, snapBearing, NARROW_BEARING_DEG))) ||
                    !GeoUtils.isWithinAngle(location.bearing, snapBearing, WIDE_BEARING_DEG) -> {
                logger.onWarning(
                    "NaviSnapToRoute - returned location(free): ${"lat=${location.latitude} lng=${location.longitude}, bearing=${location.bearing}, velocity=${location.speed}"}"
                )
                return location
            }
            else -> {
                logger.onWarning(
                    "NaviSnapToRoute - returned location(lock): ${"lat=${snap.latitude} lng=${snap.longitude}, bearing=${snap.bearing}, velocity=${snap.speed}"}"
                )
                lastSnapped = snap
                return snap
            }
        }
    }


    /**
     * Cancels a pending snap; routePoints and listeners are kept.
     */
    fun reset(){
        lastSnapped = null
        snapJob?.cancel()

    }

    interface SnapListener {
        fun onLocationSnapped(location: TrackedLocation)
    }


}
