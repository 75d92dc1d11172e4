/*
 * Gson record of an area given by latitude, longitude and radius. By default Gson leaves out null
 * fields, so a default instance is written as radius 0 alone.
 */
package app.backup.model2

import com.google.gson.annotations.SerializedName

class SearchArea(
        @SerializedName("latitude")
        val latitude: Double? = null,
        @SerializedName("longitude")
        val longitude: Double? = null,
        @SerializedName("radius")
        val radius: Int = 0
)
