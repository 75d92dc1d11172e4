/*
 * Carries an optional coordinate pair as Floats read from JSON keys lt and lng, and either one may
 * be null.
 */
package app.dashboard.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GpsPosition(
    @SerializedName("lt")
    var latitude: Float?,
    @SerializedName("lng")
    var longtitude: Float?
) : Serializable {

    override fun toString(): String = "DashboardGpsPositionModel{latitude=$latitude, longtitude='$longtitude}"
}
