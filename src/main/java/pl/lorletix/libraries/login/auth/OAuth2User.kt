package pl.lorletix.libraries.login.auth

import androidx.annotation.Keep
import login.oauth.GrantType
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each field maps to a standard OAuth2 token request parameter. The grant type defaults to the
 * PASSWORD grant's value. Username, password and token default to empty strings, so callers set
 * only those their grant type uses.
 */
@Keep
data class OAuth2User(@SerializedName("client_id")
                      val clientId: String = "YOUR_APP_ID",
                      @SerializedName("client_secret")
                      val clientSecret: String = "YOUR_CLIENT_SECRET",
                      @SerializedName("grant_type")
                      val grantType: String = GrantType.PASSWORD.value,
                      @SerializedName("username")
                      val username: String = "",
                      @SerializedName("password")
                      val password: String = "",
                      @SerializedName("token")
                      val token: String = "",
                      @SerializedName("scope")
                      val scope: String = "openid example_api") : Serializable
