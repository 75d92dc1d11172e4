package navigation.events

import app.navigation.route.ManeuverType

// Interface for receiving step guide events
interface GuidanceListener {
    fun onProgress(state: GuidanceState)         //Called with guidance state
    /**
     * GuidanceTracker passes the maneuver's length as the final Int? argument of these callbacks.
     */
    fun onStart(guide: ManeuverType, timer: Int?)   // Called for a closely following step
    fun onApproach(guide: ManeuverType, timer: Int?)   // Called at approaching the leg
    fun onDistance(guide: ManeuverType, distance: Double, timer: Int?)   // Called at given distance
}
