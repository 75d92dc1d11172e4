/*
 * Describes one traffic card: its position, a string card type, private current and target GPS
 * positions, and nullable travel time and distance, all mapped by Gson from short JSON keys.
 */
package app.dashboard.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The two locations are private, so outside code reaches them only through the generated equals,
 * hashCode and copy and the custom toString.
 */
data class TrafficCard(

    @SerializedName("p") var position: Int,
    @SerializedName("t") var cardType: String?,
    @SerializedName("cl") private var currentLocation: GpsPosition?,
    @SerializedName("tl") private var targetLocation: GpsPosition?,
    @SerializedName("tt") var travelTime: Int?,
    @SerializedName("d") var distance: Int?

) : Serializable {
    /**
     * Quotes the card type and prints the locations through their own toString.
     */
    override fun toString(): String {
        return "DashboardTrafficInfo{" +
                "position=" + position +
                ", cardType='" + cardType + '\''.toString() +
                ", currentLocation=" + currentLocation +
                ", targetLocation=" + targetLocation +
                ", travelTime=" + travelTime +
                ", distance=" + distance +
                '}'.toString()
    }

}
