package navigation.events

import app.navi.ProgressListener
import app.navigation.point.TrackedLocation
import app.navigation.route.RoutePoint as Intersection
import app.navigation.route.Maneuver2 as Maneuver
import app.navigation.route.ManeuverType
import app.navigation.route.RoadSymbol
import app.navigation.route.RouteProgress
import app.navigation.route.RouteStep
import navi.guide.lane.GuideLane
import navi.guide.lane.LaneInstruction
import app.geo.util.GeoCalculator
import app.geo.util.nonNullPairOrNull
import kotlin.math.abs
import kotlin.math.round

// Class to track guidance steps for navigation
class GuidanceTracker : ProgressListener {

    private var listener: GuidanceListener? = null // Listener for step guide events
    private var timer: TimerListener? = null // Timer listener
    private var currentLeg: RouteStep? = null // Step already checked for waypoints
    private var approachingLane: Intersection? = null // Pending waypoint before a roundabout exit
    private var lastStreetName: String = "" // Last street name
    private var lastStreetRef: String = "" // Last street reference
    private var lastRoadName: String = "" // Last road name

    // Map to store priorities for different turn types
    private val turnPriorities = mapOf(
        ManeuverType.TURN_SLIGHTLY_LEFT to 30,
        ManeuverType.TURN_SLIGHTLY_RIGHT to 30,
        ManeuverType.DEPART_LEFT to 30,
        ManeuverType.DEPART_RIGHT to 30
    )

    // Function to calculate toe threshold based on scale and speed
    private fun Float.toe(): Int {
        // Speed times 0.04 times 1000 is 40 per speed unit: 5 gives 200, 15 gives 600, 30 gives
        // 1200.
        val threshold = round(this * scale * 1000).toInt()
        // Results below 400 become 420, so the window in onProgress always starts above minSpeed
        // (200).
        if (threshold < 400) {
            return 420
        }
        // Capped at 1000, so every speed above 25 gives the same upper bound.
        return if (threshold <= 1000) threshold else 1000
    }

    // Function to get the step guide listener
    fun getListener(): GuidanceListener? = listener

    // Function to get the timer listener
    fun getTimer(): TimerListener? = timer

    // Function to set the step guide listener
    fun setListener(listener: GuidanceListener?) {
        this.listener = listener
    }

    // Function to set the timer listener
    fun setTimer(timer: TimerListener?) {
        this.timer = timer
    }

    // Function to start a timer
    private fun startTimer() {
        timer?.fire()
    }

    // Compute bias factor based on distance to next turn
    private fun bias(rtc: Float, previous: Intersection, following: Intersection,
                     action: Maneuver?, next: Maneuver?): Int {
        // Calculate priority based on turn type
        val priority = if (action == null) 0 else turnPriorities[action.type] ?: 0
        // The offset only extends the approach distance for TURN_LEFT with a following maneuver,
        // and the previous intersection is checked before the following one.
        var offset = 0
        if (next != null && action != null && action.type == ManeuverType.TURN_LEFT) {
            val dpp = GeoCalculator.distanceTo(previous.location, action.location).toInt()
            val dnn = GeoCalculator.distanceTo(following.location, action.location).toInt()

            // determine if intersection tracks the maneuver
            offset = when {
                // An intersection within 30 m whose geometry covers the maneuver, with the next
                // maneuver more than 20 m away, adds 10 plus that distance, e.g. 12 m gives 22.
                dpp < 30 && previous.isIntersectionTracking(action) &&
                        GeoCalculator.distanceTo(previous.location, next.location) > 20.0 -> {
                    10 + dpp // increase distance via intersection
                }
                dnn < 30 && following.isIntersectionTracking(action) &&
                        GeoCalculator.distanceTo(following.location, next.location) > 20.0 -> {
                    10 + dnn // increase distance via intersection
                }
                else -> 0
            }
        }

        // Speed bands add a base: 7 gives 70, 20 gives 115, 30 gives 185. Slight turns and
        // departures add 30 more, e.g. speed 7 with a slight right gives 100.
        offset = offset + when {
            rtc < 6.0F -> 50
            rtc < 8.0F -> 70
            rtc < 19.0F -> 100
            rtc > 28.8 -> 185
            else -> 115
        }

        return offset + priority
    }

    // Check if intersection tracks the maneuver
    private fun Intersection.isIntersectionTracking(maneuver: Maneuver): Boolean {
        // Check if the index of the intersection is within one of the maneuver's index
        return abs(maneuver.index - index) < 2
    }

    // Get maximum distance based on speed
    private fun Float.mde(): Int {
        // Upper limit on the next step's distance for onStart: speed 5 gives 40, 8 gives 80, 15
        // gives 120, 30 gives 200.
        return when {
            this < 6.0F -> 40 // Slow speed
            this < 10.0F -> 80 // Normal speed
            this > 28.8 -> 200 // High speed
            else -> 120 // Default distance
        }
    }

    // Notify distance update
    private fun notifyDistance(guide: Maneuver, distance: Double) {
        listener?.onDistance(guide.type, distance, guide.length)
    }

    // ARRIVE_WAYPOINT is not an arrival here.
    private fun ManeuverType.isArrival() =
        this == ManeuverType.ARRIVE || this == ManeuverType.ARRIVE_LEFT || this == ManeuverType.ARRIVE_RIGHT

    // Notify approach
    private fun notifyApproach(guide: Maneuver) {
        // Arrivals never produce an approach callback.
        if (!guide.type.isArrival())
            listener?.onApproach(guide.type, guide.length)
    }

    // Notify start of step guide
    private fun notifyStart(guide: Maneuver) {
        listener?.onStart(guide.type, guide.length)
    }

    private fun updateApproachingLane(
        manuever: RouteStep,
        next: RouteStep,
        location: TrackedLocation
    ) {
        // Steps already stored in currentLeg are not scanned again.
        if (manuever != currentLeg && next != currentLeg){
            if (approachingLane != null) {
                val distance =
                    GeoCalculator.distanceFromLocation(location, approachingLane!!.location)
                // A pending waypoint fires once it is out of view and within 25 m, then is cleared
                // so it fires only once.
                if (GeoCalculator.isOutsideView(
                        location,
                        approachingLane!!.location
                    ) && distance < 25.0
                ) {
                    // Synthetic maneuver at the waypoint's location with zero length.
                    notifyApproach(
                        Maneuver.ManeuverBuilder()
                            .setTurnCode(6)
                            .setTurnModifier(0)
                            .setExitIndex(0)
                            .setIndex(0)
                            .setLength(0)
                            .setLocation(approachingLane!!.location).build()
                    )
                    approachingLane = null // Reset current waypoint
                    currentLeg = next
                }
            } else {
                val intersections: MutableList<Intersection> = mutableListOf()
                for (waypoint in next.intersections)
                    if (waypoint.isWaypoint) {
                        intersections.add(waypoint)
                    }

                // At least two waypoints are needed. If the last two are more than 20 m apart, the
                // second-to-last becomes pending; otherwise the next step is marked as checked.
                if (intersections.size >= 2) {
                    val last = intersections.last().location
                    val first = intersections[intersections.size - 2].location
                    if (GeoCalculator.distanceTo(last, first) > 20.0) {
                        approachingLane =
                            intersections[intersections.size - 2] // Set the waypoint
                    } else
                        currentLeg = next

                }
            }
        }

    }

    // Function to update guidance based on progress
    override fun onProgress(
        progress: RouteProgress,
        location: TrackedLocation
    ) {
        val distance = progress.traveledDistance // Get traveled distance from progress
        val remaining = progress.getStepDistanceLeft() // Get remaining distance for current step
        val manueverType = progress.maneuver.type // Get current guide type
        val manuever = progress.getStep(); // Current leg
        val next = progress.nextStep; // Next leg
        val afterNext = progress.previousManeuver; // After next step

        // MAX_VALUE when no waypoint is pending, so the over-150 check below passes.
        val next1Distance = if (approachingLane ==null) Double.MAX_VALUE else
            location.distanceToPoint(approachingLane!!.location)

        // Update the current primary waypoint for next roundabout exits
        if ((manueverType.isRoundAboutDepart() ||
                    (afterNext != null && afterNext.type.isRoundAboutDepart())) &&
            next != null
        ) {
            updateApproachingLane(
                manuever, next,
                location
            )
        }

        // Condition 1: Check if distance is within the valid range
        if (distance < location.speed.toe() && distance > minSpeed
            && remaining > 20 // Skip early distances
        ) {
            // Condition 2: Check if geometry differs from last road name
            if (manuever.geometry != lastRoadName && next1Distance > 150) {
                // Reported once per step geometry, only while traveled distance is between 200 and
                // toe(), more than 20 m remain in the step, and any pending waypoint is over 150 m
                // away.
                lastRoadName = manuever.geometry // update road
                notifyDistance(progress.maneuver, distance) // notify initial distance
            }
        } else {
            // Calculate a bias based on the previous and current points
            val bias = bias(
                location.speed, progress.previousIntersections, progress.nextIntersections,
                progress.maneuver, progress.previousManeuver
            )
            // The timer fires once per geometry within bias plus 100, e.g. under 200 when bias is
            // 100.
            if (distance < (bias + speedMargin)) {
                // Condition 3: Check if geometry differs from last street reference
                if (manuever.geometry != lastStreetRef) {
                    lastStreetRef = manuever.geometry // Update reference
                    startTimer() // trigger timer
                }
            }

            // Check if the distance is less than the bias
            if (distance < bias && remaining > 20 // Ensure remaining distance is valid
                && manuever.geometry != lastStreetName
            ) {
                // Approach is sent once per geometry below bias. Each last* field dedupes only its
                // own callback.
                lastStreetName = manuever.geometry
                notifyApproach(progress.maneuver) // notify approaching the guide
                // onStart only when the next step is closer than mde() and the current maneuver is
                // not an arrival.
                if (next != null && next.maneuver != null && (next.distance < location.speed.mde())
                    && !progress.maneuver.type.isArrival()
                ) {
                    notifyStart(next.maneuver) // Notify start of the next step
                }
            }
        }
        val segment = progress.reference
        // road stays null when progress has no reference.
        val road = segment?.let {
            val lanes: List<GuideLane> = it.lanes.map { lane -> // Convert to GuideLane object
                GuideLane.guideLaneFor(lane)
            }
            val road = it.outDestination // Get the name of the next road
            Pair(lanes, road).nonNullPairOrNull()?.let { pair ->
                val ld: String?
                val lr: String
                val (ln, n) = RoadSymbol.split(pair.second) // Extract lane direction and name
                // Extract lane and road reference
                ld = ln
                lr = n
                val symbol =
                    RoadSymbol.parse(ld) // Parse symbol and text
                val nextpoint =
                    location.distanceToPoint(it.endPoint) // Distance to the end point
                LaneInstruction(
                    pair.first, nextpoint, lr, symbol
                ) // Set guide road info
            }
        }

        // Arguments are positional; keep their order matched to GuidanceState's parameter list.
        val state = GuidanceState(
            progress.accumulatedDuration,
            progress.distanceToEnd,
            distance,
            progress.distanceDone,
            progress.accumulatedDistance,
            progress.route.distance.toDouble(),
            progress.getStep().maneuver.type,
            next?.maneuver?.type,
            progress.getStep().maneuver.length,
            progress.maneuver.streetRef,
            progress.maneuver.streetName,
            road
        )

        // Notify listener of the new state
        listener?.onProgress(state)
    }


 /**
  * toe() multiplies speed by this and by 1000.
  */
 private val scale = 0.04F // Scaling factor for distance
    /**
     * Lower bound of the distance-notification window; toe() never returns less than 400.
     */
    private val minSpeed = 200 // Minimum distance threshold
    /**
     * Added to bias to give the earlier timer trigger distance.
     */
    private val speedMargin = 100 // Margin for speed differentiation
}
