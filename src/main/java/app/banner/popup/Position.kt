/*
 * Pairs each banner position with a number, a Gravity and a name; fromValue returns null when
 * nothing matches.
 */
package app.banner.popup

import android.view.Gravity

enum class Position(val value: Int, val gravity: Int, val positionName: String) {
    TOP(1, Gravity.TOP, "TOP"),
    BOTTOM(2, Gravity.BOTTOM, "BOTTOM");

    companion object {
        fun fromValue(value: Int) = values().find { it.value == value }
    }
}
