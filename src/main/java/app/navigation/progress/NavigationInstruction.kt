/*
 * Immutable bundle of step, leg and route distances, icon resources, exit numbers, street names,
 * times and an optional lane instruction. An exit number of zero means there is none. Both clamped
 * time getters replace any value under 60 with 61: 45 becomes 61, while 60 stays 60.
 */
package app.navigation.progress

import navi.guide.lane.LaneInstruction

class NavigationInstruction(
    val stepDistanceLeft: Int,
    val distanceLeg: Int,
    val imageResource: Int,
    val exitNumber: Int,
    val distanceLeft: Int,
    val nextImageResource: Int,
    val nextExitNumber: Int,
    val totalDistance: Long,
    val streetName: String,
    val streetRef: String,
    val totalTimeLeft: Int,
    private val timeLeg: Int,
    val laneAssistant: LaneInstruction?
) {
    fun hasExitNumber() = exitNumber != 0
    fun hasNextExitNumber() = nextExitNumber != 0

    val timeLegClamped
        get() = if (timeLeg < 60) {
            61
        } else timeLeg

    val totalTimeLeftClamped
        get() = if (totalTimeLeft < 60) {
            61
        } else totalTimeLeft
}
