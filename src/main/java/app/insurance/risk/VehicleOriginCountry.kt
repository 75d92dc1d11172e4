/*
 * Groups a vehicle's origin country as USA/Canada or other, each with an integer code and a
 * display string resource.
 */
package app.insurance.risk

import androidx.annotation.StringRes

import pl.lorletix.libraries.network.R

enum class VehicleOriginCountry(
        val value: Int,
        @StringRes val stringRes: Int
) {
    UNKNOWN(-1, R.string.unknown),

    OTHER(0, R.string.other_than_usa_canada),

    USA_CANADA(1, R.string.usa_canada);

    companion object {
        fun fromValue(value: Int) : VehicleOriginCountry {
            for (type in values()) {
                if (type.value == value) {
                    return type
                }
            }
            // Any code other than 0 or 1 maps here, and it encodes back as -1.
            return UNKNOWN
        }
    }
}
