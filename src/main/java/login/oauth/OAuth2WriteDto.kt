/*
 * Token response DTO whose properties map to snake_case OAuth2 keys such as access_token and
 * expires_in. The @field: target puts SerializedName on the backing fields, where Gson looks for
 * it. Being Serializable lets it be held inside a Serializable Outcome.
 */
package login.oauth

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class OAuth2WriteDto(
    @field:SerializedName("access_token") val accessToken: String,
    @field:SerializedName("refresh_token") val refreshToken: String,
    @field:SerializedName("scope") val scope: String,
    @field:SerializedName("id_token") val idToken: String,
    @field:SerializedName("token_type") val tokenType: String,
    @field:SerializedName("expires_in") val expiresIn: Long
) : Serializable
