package route.line

import kotlin.math.abs

/**
 * True when the two courses (degrees, any range) differ by at most [maxDiff] degrees, measured the
 * short way round the circle, so 350 and 10 differ by 20.
 */
fun isWithinCourseDiff(course: Double, otherCourse: Float, maxDiff: Int): Boolean {
    val diff = abs((((course - otherCourse) % 360) + 540) % 360 - 180)
    return diff <= maxDiff
}
