/*
 * Pairs each availability code with a display string resource. fromValue returns the constant
 * whose code matches, so 1 gives NONE and any unmatched code gives UNKNOWN.
 */
package app.insurance.risk

import androidx.annotation.StringRes
import pl.lorletix.libraries.network.R

enum class Availability(val value: Int, @StringRes val stringRes: Int) {
    UNKNOWN(-1, R.string.unknown),
    ONE_OR_MORE(0, R.string.one_or_more),
    NONE(1, R.string.none),
    ;

    companion object {
        fun fromValue(value: Int): Availability {
            return values().firstOrNull { it.value == value } ?: UNKNOWN
        }
    }

}
