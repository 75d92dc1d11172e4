/*
 * Tunnel record for Gson: only the coordinate list is marked @Expose and mapped to the JSON key
 * coordinate, while the nullable distances carry neither annotation.
 */
package app.tunnels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import pl.lorletix.libraries.network.model.Coordinates

data class Tunnel (
    @Expose
    @SerializedName("coordinate")
    var coordinates: ArrayList<Coordinates>,
    var distanceToEntrance: Int?,
    var distanceToExit: Int?
) : Serializable
