/*
 * Describes one service entry with its position, id, link, message and color, plus an optional
 * nested ServiceNotification, all read from short JSON keys.
 */
package app.dashboard.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Service2(
    @SerializedName("p")
    var position: Int?,
    @SerializedName("id")
    var id: String?,
    @SerializedName("n")
    var notification: ServiceNotification?,
    @SerializedName("l")
    var link: String?,
    @SerializedName("m")
    var message: String?,
    @SerializedName("c")
    var color: String?
) : Serializable {
    /**
     * The nested notification prints through its own toString.
     */
    override fun toString(): String = "DashboardService{position=$position, id=$id, notification=$notification, link='$link', message='$message', color='$color'}"
}
