/*
 * Holds one price-list entry read by Gson, with its nested points; Serializable allows passing it
 * whole.
 */
package torvotix.v1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TorvotixModel(
        @Expose
        @SerializedName("name")
        val name: String?,

        @Expose
        @SerializedName("price")
        val price: Int?,

        @Expose
        @SerializedName("planId")
        val planId: Int?,

        @Expose
        @SerializedName("mainColor")
        val mainColor: String,

        @Expose
        @SerializedName("points")
        val points: ArrayList<TorvotixPointsModel>
) : Serializable
