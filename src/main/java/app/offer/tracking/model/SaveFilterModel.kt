/*
 * Gson-mapped saved filter: its name, a push frequency string, whether history exists, and the
 * chosen tags and categories, all non-null.
 */
package app.offer.tracking.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SaveFilterModel(
    @SerializedName("hasHistory") val hasHistory: Boolean,
    @SerializedName("tags") val tags: ArrayList<Int>,
    @SerializedName("categories") val categories: ArrayList<String>,
    @SerializedName("filterName") val filterName: String,
    @SerializedName("filterPushFrequency") val filterPushFrequency: String
) : Serializable
