/*
 * Lists comfort equipment options, each with a numeric code and a string resource for its label.
 * Codes run from 1 to 19 with no 0 entry and no choose prompt, so every entry is a real feature.
 * fromValue turns a stored code back into its entry.
 */
package app.vehicle.spec

import androidx.annotation.StringRes
import pl.lorletix.libraries.network.R

/**
 * value is the code that fromValue matches, not the ordinal; in this list it is always the ordinal
 * plus one.
 */
enum class ComfortFeature(val value: Int, @StringRes val text: Int) {
    ELECTRIC_WINDOWS(1, R.string.electric_windows),
    ELECTRIC_REAR_WINDOWS(2, R.string.electric_rear_windows),
    ELECTRIC_ADJUSTABLE_SEATS(3, R.string.electric_adjustable_seats),
    ELECTRIC_ADJUSTABLE_MIRRORS(4, R.string.electric_adjustable_mirrors),
    PARKING_HEATING(5, R.string.parking_heating),
    HEATED_WINDSCREEN(6, R.string.heated_windscreen),
    HEATED_SIDE_MIRRORS(7, R.string.heated_side_mirrors),
    HEATED_FRONT_SEATS(8, R.string.heated_front_seats),
    HEATED_REAR_SEATS(9, R.string.heated_rear_seats),
    TINTED_WINDOWS(10, R.string.tinted_windows),
    DARK_INTERIOR(11, R.string.dark_interior),
    LIGHT_UPHOLSTERY(12, R.string.light_upholstery),
    ALCANTARA_UPHOLSTERY(13, R.string.alcantara_upholstery),
    LEATHER_UPHOLSTERY(14, R.string.leather_upholstery),
    TEXTILE_UPHOLSTERY(15, R.string.textile_upholstery),
    VENTILATED_SEATS(16, R.string.ventilated_seats),
    MULTIFUNCTION_STEERING_WHEEL(17, R.string.multifunction_steering_wheel),
    POWER_STEERING(18, R.string.power_steering),
    ADAPTIVE_SUSPENSION(19, R.string.adaptive_suspension);

    companion object {
        fun fromValue(value: Int): ComfortFeature {
            // fromValue(14) gives LEATHER_UPHOLSTERY, while fromValue(0) or any code above 19
            // finds nothing and the !! throws NullPointerException.
            return values().firstOrNull { it -> it.value == value }!!
        }
    }
}
