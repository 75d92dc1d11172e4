/*
 * Serializable set of filter values with a string-resource name, which the short constructor sets
 * to 0.
 */
package app.cards

import androidx.annotation.StringRes
import java.io.Serializable

data class CardsFilter(
    val values: List<Int>,
    @StringRes val filterName: Int,
) : Serializable {
    constructor(values: List<Int>) : this(values, 0)
}
