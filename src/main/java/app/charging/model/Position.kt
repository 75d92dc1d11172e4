/*
 * Holds a latitude and longitude pair as doubles, mapped to JSON keys of the same names and
 * Java-serializable.
 */
package app.charging.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Position(
    @SerializedName("latitude") @Expose val latitude: Double,
    @SerializedName("longitude") @Expose val longitude: Double
) : Serializable {
    override fun toString(): String {
        return "Position(latitude=$latitude, longitude=$longitude)"
    }
}
