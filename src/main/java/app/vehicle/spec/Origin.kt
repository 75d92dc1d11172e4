/*
 * Two origin codes, 1 and 2, with label resources; there is no 0 entry, so fromValue(0) or any
 * other code throws.
 */
package app.vehicle.spec

import androidx.annotation.StringRes
import pl.lorletix.libraries.network.R

enum class Origin(val value: Int, @StringRes val text: Int) {
    NATIONAL(1, R.string.national),
    FOREIGN(2, R.string.foreign);

    companion object {
        fun fromValue(value: Int): Origin {
            return values().firstOrNull { it -> it.value == value }!!
        }
    }
}
