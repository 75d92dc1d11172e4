/*
 * Serializable data class for a named map point. Latitude and longitude default to 0.0, but Kotlin
 * callers must pass isPoi and name.
 */
package offer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Position(
        @SerializedName("latitude")
        var latitude: Double = 0.0,
        @SerializedName("longitude")
        var longitude: Double = 0.0,
        @SerializedName("isPoi")
        var isPoi: Boolean,
        @SerializedName("name")
        var name: String
        ) : Serializable
