/*
 * Holds one campaign id and banner id pair, which Gson reads from the short JSON keys c and b.
 */
package app.dashboard.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Advert(
    @SerializedName("c")
    var campaignId: Long,
    @SerializedName("b")
    var bannerId: Long
) : Serializable {
    override fun toString(): String = "DashboardAdvert{campaignId=$campaignId, bannerId=$bannerId}"
}
