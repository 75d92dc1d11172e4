/*
 * Holds the tokens parsed by Gson from an OAuth2 token response.
 */
package pl.lorletix.libraries.login.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * By OAuth2 convention, expiresIn is a lifetime in seconds counted from when the response was
 * received, not an absolute time, so an expiry moment has to be computed from the receipt time.
 */
@Keep
data class OAuth2UserTokens(@SerializedName("access_token")
                            val accessToken: String,
                            @SerializedName("refresh_token")
                            val refreshToken: String,
                            @SerializedName("scope")
                            val scope: String,
                            @SerializedName("id_token")
                            val idToken: String,
                            @SerializedName("token_type")
                            val tokenType: String,
                            @SerializedName("expires_in")
                            val expiresIn: Long) : Serializable
