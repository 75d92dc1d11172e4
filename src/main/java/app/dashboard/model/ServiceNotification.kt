/*
 * Holds an optional icon string and an optional Long counter, read from JSON keys i and c.
 */
package app.dashboard.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ServiceNotification(
    @SerializedName("i")
    var icon: String?,
    @SerializedName("c")
    var counter: Long?
) : Serializable {
    override fun toString(): String = "DashboardServiceNotification{icon='$icon', counter=$counter}"
}
