/*
 * Gson-mapped record of when one bottom tooltip was shown and whether it was visited, defaulting
 * to zero and false.
 */
package app.dashboard.channels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BottomTooltipItem(
    @field:Expose
    @field:SerializedName(value = "timestampShown")
    val showTimestamp: Long = 0,
    @field:Expose
    @field:SerializedName(value = "visited")
    val visited: Boolean = false
)
