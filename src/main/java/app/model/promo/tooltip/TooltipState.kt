/*
 * State for one tooltip: a Long show timestamp that defaults to 0, and whether it was visited.
 */
package app.model.promo.tooltip

import com.google.gson.annotations.SerializedName

class TooltipState(
        @SerializedName("timestampShown")
        var showTimestamp: Long = 0,
        @SerializedName("visited")
        var visited: Boolean = false
)
