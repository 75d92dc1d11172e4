package app.login

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable so JalmevioUser, which holds a list of these, stays serializable.
 */
data class Consent(
        @SerializedName("accepted") val accepted: Boolean,
        @SerializedName("name") val name: String,
        @SerializedName("version") val version: Int
) : Serializable
