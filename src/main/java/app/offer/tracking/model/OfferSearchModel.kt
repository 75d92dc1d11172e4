/*
 * Gson-mapped search parameters: categories as one string, an optional limit, and a required
 * offset.
 */
package app.offer.tracking.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OfferSearchModel(
    @SerializedName("categories")
    val categories: String,
    @SerializedName("limit") val limit: Int?,
    @SerializedName("offset") val offset: Int
) : Serializable
