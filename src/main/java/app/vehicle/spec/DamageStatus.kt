/*
 * Three damage states: 0 is the choose prompt, 1 is not damaged and 2 is damaged. fromValue throws
 * NullPointerException on any other code.
 */
package app.vehicle.spec

import androidx.annotation.StringRes
import pl.lorletix.libraries.network.R

enum class DamageStatus(val value: Int, @StringRes val text: Int) {
    NONE(0,R.string.choose),
    NOT_DAMAGED(1,R.string.not_damaged),
    DAMAGED(2,R.string.damaged);

    companion object {
        fun fromValue(value: Int) : DamageStatus {
            return values().firstOrNull { it -> it.value == value }!!
        }
    }
}
