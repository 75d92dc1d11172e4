/*
 * Groups five tooltip records, one per bottom section, each mapped by Gson to its annotated JSON
 * key; unlike the item's fields, none of these has a default, so callers must supply all five.
 */
package app.dashboard.channels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BottomTooltipModel(
    @field:Expose
    @field:SerializedName(value = "home")
    val home: BottomTooltipItem,
    @field:Expose
    @field:SerializedName(value = "ocAc")
    val ocAc: BottomTooltipItem,
    @field:Expose
    @field:SerializedName(value = "sklep")
    val sklep: BottomTooltipItem,
    @field:Expose
    @field:SerializedName(value = "auto")
    val auto: BottomTooltipItem,
    @field:Expose
    @field:SerializedName(value = "offers")
    val offers: BottomTooltipItem
)
