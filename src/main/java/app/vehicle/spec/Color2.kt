/*
 * Pairs each colour code with a string resource for its label; code 0 shows the choose prompt, and
 * fromValue turns a stored code back into its entry.
 */
package app.vehicle.spec

import androidx.annotation.StringRes
import pl.lorletix.libraries.network.R

enum class Color2(val value: Int, @StringRes val text: Int) {
    NONE(0, R.string.choose),
    BEIGE(1, R.string.beige),
    WHITE(2, R.string.white),
    BURGUNDY(3, R.string.burgundy),
    BROWN(4, R.string.brown),
    BLACK(5, R.string.black),
    RED(6, R.string.red),
    PURPLE(7, R.string.purple),
    BLUE(8, R.string.blue),
    ORANGE(9, R.string.orange),
    SILVER(10, R.string.silver),
    GRAY(11, R.string.gray),
    GREEN(12, R.string.green),
    GOLDEN(13, R.string.golden),
    YELLOW(14, R.string.yellow),
    OTHER_COLOR(15, R.string.other_color);

    companion object {
        fun fromValue(value: Int): Color2 {
            // Scans values() for a matching code, so fromValue(8) gives BLUE; a code outside 0 to
            // 15 leaves firstOrNull with null and the !! throws NullPointerException.
            return values().firstOrNull { it -> it.value == value }!!
        }
    }
}
