/*
 * Serializable registration result read from JSON in which every field may be null, plus a derived
 * username check.
 */
package app.login

import app.device.AppEnvironment
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RegisteredModel(@SerializedName("id") val id: Long?,
                           @SerializedName("username") val username: String?,
                           @SerializedName("pelnodexId") val pelnodexId: Long?
): Serializable {
    /**
     * True whenever AppEnvironment reports the feature disabled. Otherwise it is false for a null,
     * empty or whitespace-only username.
     */
    val isUsernameValid: Boolean
        get() = if (AppEnvironment.isFeatureDisabled()) true
                else !username.isNullOrBlank()
}
