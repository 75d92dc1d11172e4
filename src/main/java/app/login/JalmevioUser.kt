/*
 * Serializable, Gson-mapped user record holding a password, a PIN and a consent list. The JSON key
 * username maps to userName.
 */
package app.login

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class JalmevioUser(
        @SerializedName("password") val password: String,
        @SerializedName("pin") val pin: String,
        @SerializedName("username") val userName: String,
        @SerializedName("consents") val consents: List<Consent>
) : Serializable
