/*
 * Holds a place that Gson reads from JSON, in which every field is nullable except latitude.
 */
package offer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Place : Serializable {

    @SerializedName("city")
    var city: String? = null

    @SerializedName("communityName")
    var communityName: String? = null

    @SerializedName("id")
    var id: Long? = null

    @SerializedName("name")
    var name: String? = null

    /**
     * Unlike longitude, a missing latitude key leaves the initializer value of 0.0 rather than
     * null.
     */
    @SerializedName("latitude")
    var latitude: Double = 0.0

    @SerializedName("longitude")
    var longitude: Double? = null

}
