/*
 * Classifies a vehicle's origin by an integer code from 0 to 2, with a display string resource for
 * each option.
 */
package app.insurance.risk

import androidx.annotation.StringRes

import pl.lorletix.libraries.network.R

enum class VehicleOrigin(
        val value: Int,
        @StringRes val stringRes: Int
) {
    /**
     * The -1 code does not clash with any real code, and fromValue returns this constant for any
     * unmatched value.
     */
    UNKNOWN(-1, R.string.unknown),

    FOREIGN(0, R.string.foreign_earlier_last_year),

    FOREIGN_FROM_LAST_YEAR(1, R.string.foreign_last_year),

    POLAND(2, R.string.not_foreign);

    companion object {
        fun fromValue(value: Int) : VehicleOrigin {
            for (type in values()) {
                if (type.value == value) {
                    return type
                }
            }
            return UNKNOWN
        }
    }
}
