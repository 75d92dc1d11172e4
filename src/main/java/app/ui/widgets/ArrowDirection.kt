/*
 * Picks the arrow whose angle is numerically closest to a given angle, with no wrap-around at 360.
 * For example, 350 gives UP_LEFT (distance 35), not UP, and ties go to the earlier entry.
 */
package app.ui.widgets

import androidx.annotation.DrawableRes
import pl.lorletix.libraries.uicomponents.R
import kotlin.math.abs

enum class ArrowDirection(val angle: Int, @DrawableRes val drawableRes: Int) {
    UP(0, R.drawable.arrow_up),
    DOWN(180, R.drawable.arrow_down),
    LEFT(270, R.drawable.arrow_left),
    RIGHT(90, R.drawable.arrow_right),
    UP_RIGHT(45, R.drawable.arrow_up_right),
    UP_LEFT(315, R.drawable.arrow_up_left),
    DOWN_RIGHT(135, R.drawable.arrow_down_right),
    DOWN_LEFT(225, R.drawable.arrow_down_left);

    companion object {
        fun fromAngle(angle: Int): ArrowDirection {
            return values().minByOrNull { abs(it.angle - angle) }!!
        }
    }
}
