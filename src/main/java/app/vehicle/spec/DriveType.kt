/*
 * Drive layout codes 0 to 3 with label resources, 0 being the choose prompt; fromValue(3) gives
 * FOUR_WHEEL, and unknown codes throw.
 */
package app.vehicle.spec

import androidx.annotation.StringRes
import pl.lorletix.libraries.network.R

enum class DriveType(val value: Int, @StringRes val text: Int) {
    NONE(0,R.string.choose),
    FRONT_WHEEL(1,R.string.front_wheel),
    REAR_WHEEL(2,R.string.rear_wheel),
    FOUR_WHEEL(3,R.string.four_wheel);

    companion object {
        fun fromValue(value: Int) : DriveType {
            return values().firstOrNull { it -> it.value == value }!!
        }
    }
}
