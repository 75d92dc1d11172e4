/*
 * Gson wrapper that maps the JSON key tunnels to a list of Tunnel records.
 */
package app.tunnels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Tunnels(
    @Expose
    @SerializedName("tunnels")
    val tunnels: ArrayList<Tunnel>
) : Serializable
