/*
 * Paint finish codes 0 to 4 with label resources, 0 showing the choose prompt; fromValue(3)
 * returns METALLIC, and unknown codes throw NullPointerException.
 */
package app.vehicle.spec

import androidx.annotation.StringRes
import pl.lorletix.libraries.network.R

enum class PaintType(val value: Int, @StringRes val text: Int) {
    NONE(0, R.string.choose),
    ACRYLIC(1, R.string.acrylic),
    MATT(2, R.string.matt),
    METALLIC(3, R.string.metallic),
    PEARL(4, R.string.pearl);

    companion object {
        fun fromValue(value: Int): PaintType {
            return values().firstOrNull { it -> it.value == value }!!
        }
    }
}
