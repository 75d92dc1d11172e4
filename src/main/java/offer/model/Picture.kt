/*
 * Minimal photo reference with a Long id plus full and miniature image URLs.
 */
package offer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Picture (
    @SerializedName("id") val id: Long,
    @SerializedName("miniatureUrl") val miniatureUrl: String,
    @SerializedName("url") val url: String): Serializable
