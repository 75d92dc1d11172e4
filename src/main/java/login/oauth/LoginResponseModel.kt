/*
 * Successful login response parsed from JSON, with access token, optional refresh token, token
 * type and expiry, and isSuccess fixed to true. The @Expose marks take effect only with a Gson
 * built to exclude unexposed fields.
 */
package login.oauth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoginResponseModel(
    @Expose
    @SerializedName("accessToken")
    val accessTokenValue: String
,
    @Expose
    @SerializedName("refreshToken")
    val refreshTokenValue: String?,
    @Expose
    @SerializedName("tokenType")
    val tokenType: String
,
    @Expose
    @SerializedName("expires")
    val expiresValue: Long
) : AuthResult() {

    override val isSuccess: Boolean
        get() = true
}
