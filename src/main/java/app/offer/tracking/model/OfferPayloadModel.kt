/*
 * One named payload entry, where data is declared Any, so Gson writes it by its runtime type.
 */
package app.offer.tracking.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OfferPayloadModel(
    @SerializedName("argument") val argument: String,
    @SerializedName("data") val data: Any
) : Serializable
