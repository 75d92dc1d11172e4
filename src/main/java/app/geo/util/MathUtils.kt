/*
 * Scalar helpers for clamping values and for comparing, normalizing and wrapping angles in
 * degrees.
 */
package app.geo.util

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

object MathUtils {
    fun clamp(value: Double, min: Double, max: Double): Double = max(min, min(max, value))

    fun clampFloat(value: Float, min: Float, max: Float): Float = max(min, min(max, value))

    /**
     * Smallest gap between two bearings, in [0, 180]: 350 and 10 give 340, which folds to 20.
     */
    fun angleDifference(angle1: Double, angle2: Double): Double {
        val diff = abs(angle2 - angle1) % 360.0
        return if (diff > 180.0) 360.0 - diff else diff
    }

    /**
     * Negates before wrapping, so 30 becomes 330; results lie in [0, 360].
     */
    fun normalizeAngle(angle: Double): Double {
        var res = -angle
        while (res > 360.0) res -= 360.0
        while (res < 0.0) res += 360.0
        return res
    }

    fun toDegrees(angle: Double) = angle * 180.0 / PI
    fun toRadians(angle: Double) = angle / 180.0 * PI

    fun wrapToRange(value: Double, min: Double, max: Double): Double {
        val range = max - min
        // Adding range before the second % lifts negative remainders, so -10 in [0, 360) gives
        // 350.
        return (((value - min) % range) + range) % range + min
    }
}
