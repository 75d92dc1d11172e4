/*
 * Gson-mapped, serializable document record with a numeric id, a name, a version string, a URL and
 * an HTML body.
 */
package app.agreement

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DocumentDto(
        @SerializedName("html") val html: String,
        @SerializedName("id") val id: Long,
        @SerializedName("name") val name: String,
        @SerializedName("url") val url: String,
        @SerializedName("version") val version: String
) : Serializable
