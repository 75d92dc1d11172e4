/*
 * Maps integer codes to highway entries with display string resources; findByValue returns
 * UNKNOWN_HIGHWAY, whose nameRes is -1, when nothing matches.
 */
package app.roadservice.model

import androidx.annotation.StringRes
import pl.lorletix.libraries.network.R

enum class Highway(val value: Int, @StringRes val nameRes: Int) {
    UNKNOWN_HIGHWAY(value = 0, nameRes = -1),
    A1(value = 1, nameRes = R.string.highway_a1),
    A2(value = 2, nameRes = R.string.highway_a2),
    /**
     * Codes are positional rather than taken from the names: findByValue(3) returns A4.
     */
    A4(value = 3, nameRes = R.string.highway_a4);

    companion object {
        fun findByValue(value: Int): Highway {
            return values().find { it.value == value } ?: UNKNOWN_HIGHWAY
        }
    }

}
