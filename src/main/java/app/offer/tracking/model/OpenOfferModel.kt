/*
 * Gson-mapped summary of an opened offer, keyed by hashedId, with brand, model, year and price
 * always set.
 */
package app.offer.tracking.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Body type, fuel type and tags may be null, and Gson leaves null fields out of its output by
 * default.
 */
data class OpenOfferModel(
    @SerializedName("hashedId") val hashedId: String,
    @SerializedName("brandName") val brandName: String,
    @SerializedName("modelName") val modelName: String,
    @SerializedName("productionYear") val productionYear: Int,
    @SerializedName("bodyType") val bodyType: String?,
    @SerializedName("fuelType") val fuelType: String?,
    @SerializedName("price") val price: Long,
    @SerializedName("tags") val tags: ArrayList<Int>?
) : Serializable
