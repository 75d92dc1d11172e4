/*
 * Holds a location sample keyed by an immutable uuid, without accuracy, altitude or skip.
 * formatCoordinates truncates text exactly as RoadLocation does.
 */
package app.sytavik.model

import java.io.Serializable

data class RoadLocationModel(
        val uuid: String,
        var latitude: Double = 0.0,
        var longitude: Double = 0.0,
        var speed: Int = 0,
        var time: Long = 0L,
        var driveStyle: Int = -1
) : Serializable {

    fun formatCoordinates(decimals: Int): String {
        val latitude = this.latitude.toString().substring(0, decimals)
        val longitude = this.longitude.toString().substring(0, decimals)
        return "$latitude, $longitude"
    }
}
