/*
 * Holds one track history entry decoded by Gson from short JSON keys: a position, a float drive
 * style, a date kept as a string, and integer distance and time.
 */
package app.dashboard.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DashboardTrackHistory(

    @SerializedName("p") var position: Int,
    @SerializedName("ds") var driveStyle: Float,
    @SerializedName("sd") var date: String?,
    @SerializedName("d") var distance: Int,
    @SerializedName("t") var time: Int

) : Serializable {

    /**
     * Replaces the generated data class toString; the date prints without quotes, so a null date
     * shows as null.
     */
    override fun toString(): String {
        return "DashboardTrackHistory{" +
                "position=" + position +
                ", driveStyle=" + driveStyle +
                ", date=" + date +
                ", distance=" + distance +
                ", time=" + time +
                '}'.toString()
    }

}
