/*
 * Holds one read-only snapshot of guidance progress, which GuidanceTracker builds on each progress
 * update and passes to GuidanceListener.onProgress.
 */
package navigation.events

import app.navigation.route.ManeuverType
import navi.guide.lane.LaneInstruction

/**
 * Only nextGuide, speedLimit and roadInfo may be null.
 */
class GuidanceState(
    val timestamp: Long,
    val remainingDistance: Double,
    val speed: Double,
    val remainingTime: Long,
    val averageSpeed: Double,
    val bearing: Double,
    val currentGuide: ManeuverType,
    val nextGuide: ManeuverType?,
    val speedLimit: Int?,
    val streetRef: String,
    val streetName: String,
    val roadInfo: LaneInstruction?
)
