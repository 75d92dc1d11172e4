/*
 * Computes the signed shortest difference between two integer angles in degrees, folded into the
 * range -180 to 180.
 */
package app.device

import kotlin.math.abs

object AngleUtils {

    /**
     * returns difference between angles in range -180 to 180
     */
    fun angleDifference(angle1: Int, angle2: Int): Int {
        val rawDifference = angle1 - angle2
        val angleDegree = abs(rawDifference) % 360
        val shortestAngle = if (angleDegree > 180) (360 - angleDegree) else angleDegree
        // For example, 10 and 350 give a raw difference of -340 and a shortest angle of 20. Since
        // -340 lies in -360..-180, the result is +20.
        return (if (rawDifference in 0..180 || rawDifference in -360..-180) {
            shortestAngle
        } else {
            -shortestAngle
        })
    }
}
