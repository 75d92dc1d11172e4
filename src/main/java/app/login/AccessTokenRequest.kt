package app.login

import app.agreement.UserAgreementWriteDto
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * scope defaults to "PELNODEX_APP"; agreements stay null unless supplied by the caller.
 */
class AccessTokenRequest(
        @SerializedName("token") val token: String,
        @SerializedName("scope") val scope: String = "PELNODEX_APP",
        @SerializedName("agreements") val agreements: List<UserAgreementWriteDto>? = null
) : Serializable
