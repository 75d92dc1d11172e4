/*
 * Holds one point line of a price-list entry: its text and a flag named mainColorText, read by
 * Gson.
 */
package torvotix.v1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TorvotixPointsModel(
        @Expose
        @SerializedName("content")
        val content: String?,

        @Expose
        @SerializedName("mainColorText")
        val mainColorText: Boolean
): Serializable
