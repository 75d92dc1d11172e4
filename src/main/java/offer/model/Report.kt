/*
 * Carries one offer report. offerId has no SerializedName, so Gson uses its field name as the JSON
 * key.
 */
package offer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Report(
    val offerId: Long,

    @SerializedName("description")
    val description: String,

    @SerializedName("email")
    val email: String,

    @SerializedName("reportReason")
    val reportReason: ReportReason
) : Serializable
