/*
 * Serializable latitude and longitude pair mapped to JSON by Gson names.
 */
package offer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OfferPosition(
    @SerializedName("latitude") var latitude: Double,
    @SerializedName("longitude") val longitude: Double
) : Serializable {
}
