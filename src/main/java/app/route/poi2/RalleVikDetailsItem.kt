/*
 * Holds one entry's title, numeric type, location list, description list and area flag, all
 * mutable with empty defaults.
 */
package app.route.poi2

import app.dashboard.messages.Location2
import app.dashboard.messages.RalleVikDescription

data class RalleVikDetailsItem(
    var title: String = "",
    var type: Int = -1,
    var location: MutableList<Location2> = mutableListOf(),
    var ralleVikDescriptions: MutableList<RalleVikDescription> = mutableListOf(),
    var isArea : Boolean  = false
)
