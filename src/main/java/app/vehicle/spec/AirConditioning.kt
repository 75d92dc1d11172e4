/*
 * Maps each stored air-conditioning code to an entry with a display string resource, and turns a
 * code back into its entry through fromValue.
 */
package app.vehicle.spec

import androidx.annotation.StringRes
import pl.lorletix.libraries.network.R

enum class AirConditioning(val value: Int, @StringRes val text: Int) {
    NONE_SELECTED(0, R.string.choose),
    MANUAL(1, R.string.air_conditioning_manual),
    AUTOMATIC_SINGLE_ZONE(2, R.string.air_conditioning_automatic_single_zone),
    AUTOMATIC_DOUBLE_ZONE(3, R.string.air_conditioning_automatic_double_zone),
    AUTOMATIC_FOUR_ZONE(4, R.string.air_conditioning_automatic_four_zone),
    /**
     * Code 5 means the car has no air conditioning, unlike code 0, which only shows the choose
     * prompt while nothing is selected yet.
     */
    NONE(5, R.string.air_conditioning_none);

    companion object {
        fun fromValue(value: Int) : AirConditioning {
            return values().firstOrNull { it -> it.value == value }!!
        }
    }
}
