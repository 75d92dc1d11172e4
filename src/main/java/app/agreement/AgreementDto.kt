/*
 * Gson-mapped, serializable agreement payload that pairs an identifier with its text content.
 */
package app.agreement

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AgreementDto(
        @SerializedName("content") val content: String,
        @SerializedName("id") val id: String
) : Serializable
