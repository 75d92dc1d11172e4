/*
 * Gson-mapped analytics event: a type string, a list of argument/data payload entries, and the
 * sending app's name and version.
 */
package app.offer.tracking.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AnalyticsModel(
    @SerializedName("type") val type: String,
    @SerializedName("payload") val payload: ArrayList<OfferPayloadModel>,
    @SerializedName("appName") val appName: String,
    @SerializedName("appVersion") val appVersion: String
) : Serializable
