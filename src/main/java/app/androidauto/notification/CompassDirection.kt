/*
 * Maps an integer angle in degrees to the nearest of eight arrow directions, each holding its
 * angle and an arrow glyph; getClosestDirection scans every entry and keeps the one at the
 * smallest wrap-around distance.
 */
package app.androidauto.notification

import kotlin.math.abs

enum class CompassDirection(val angle: Int, val ascii: String) {
    UP(0, " \u2191 "),
    DOWN(180, " \u2193 "),
    LEFT(270, "\u2190"),
    RIGHT(90, "\u2192"),
    UP_RIGHT(45, "\u2197"),
    UP_LEFT(315, "\u2196"),
    DOWN_RIGHT(135, "\u2198"),
    DOWN_LEFT(225, "\u2199");

    companion object {
        private fun angularDistance(a: Int, b: Int): Int {
            // Wrap-around distance, e.g. 350 and 0 give d = 350 and a result of 10; inputs outside
            // 0..359 also work, as 720 against 0 gives 0.
            val d = abs(a - b) % 360
            return minOf(d, 360 - d)
        }

        fun getClosestDirection(angle: Int): CompassDirection {

            val values = values()

            var closest = values[0]
            var min = angularDistance(closest.angle, angle)

            for (i in 1..values.lastIndex) {
                val next = values[i]
                val diff = angularDistance(next.angle, angle)
                if (min > diff) {
                    closest = next
                    min = diff
                }
            }

            return closest
        }
    }
}
