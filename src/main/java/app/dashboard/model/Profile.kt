/*
 * Holds a user's nick, numeric user id, drive style and rank, all nullable and read from keys n,
 * u, ds and r.
 */
package app.dashboard.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Profile(
    @SerializedName("n")
    var nick: String?,
    @SerializedName("u")
    var userId: Long?,
    @SerializedName("ds")
    var driveStyle: Int?,
    @SerializedName("r")
    var rank: Int?
) : Serializable {
    override fun toString(): String = "DashboardProfile{nick='$nick', userId=$userId, driveStyle=$driveStyle, rank=$rank}"
}
