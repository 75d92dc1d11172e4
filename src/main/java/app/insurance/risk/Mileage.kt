/*
 * Maps integer codes to mileage bands, each carrying a string resource for its label.
 */
package app.insurance.risk

import androidx.annotation.StringRes
import pl.lorletix.libraries.network.R

enum class Mileage(val value: Int, @StringRes val stringRes: Int) {
    UNKNOWN(-1, R.string.unknown),
    LOW(0, R.string.mileage_below_15k),
    MEDIUM(1, R.string.mileage_15k_25k),
    HIGH(2, R.string.mileage_25k_50k),
    HIGHEST(3, R.string.mileage_above_50k),
    ;
    companion object {
        /**
         * Scans entries in order; 2 gives HIGH, and any unmatched code such as 4 gives UNKNOWN.
         */
        fun fromValue(value: Int): Mileage {
            for (mileage in values()) {
                if (mileage.value == value) {
                    return mileage
                }
            }
            return UNKNOWN;
        }
    }
}
