/*
 * Keeps an access token and a refresh token, each an AbstractToken with its own cache names, and
 * gives the access token to callers through TokensProvider. To get a new access token,
 * AccessToken's fetch sends the stored refresh token to Auth. To get a new refresh token,
 * RefreshToken's fetch logs in again with the credentials saved for the stored account type. Any
 * response that is not a LoginResponseModel becomes null through the safe cast.
 */
package pl.lorletix.libraries.login.auth.jwt

import androidx.annotation.Keep
import app.auth.token.AbstractToken
import app.auth.token.JwtParser
import app.auth.token.TokenHolder
import app.config.build.UserAccountStore
import app.events2.EventBus
import app.login2.AuthType
import app.login2.TokensProvider
import login.oauth.Auth
import login.oauth.FailedLogin
import login.oauth.LoginResponseModel
import pl.lorletix.libraries.login.auth.LoginModel
import pl.lorletix.libraries.login.auth.LoginSocialMediaModel
import java.util.concurrent.TimeUnit

@Keep
object Tokens : TokensProvider {
    override suspend fun getAccessToken() = AccessToken.get()

    fun setTokens(model: LoginResponseModel) {
        // The refresh token is stored only when the response carries one, always with the fixed
        // 30-day lifetime, while the access token uses the expiry from the response.
        model.refreshTokenValue?.let { RefreshToken.store(it, RefreshToken.lifetimeSeconds) }
        AccessToken.store(model.accessTokenValue, model.expiresValue)
    }

    fun loadFromPrefs() {
        AccessToken.refresh()
        RefreshToken.refresh()
    }

    fun clearTokens() {
        AccessToken.clear()
        RefreshToken.clear()
    }

    object AccessToken : AbstractToken() {
        override suspend fun fetch(): LoginResponseModel? {
            // Without a refresh token, no request is sent and null is returned.
            val refreshToken = RefreshToken.get() ?: return null

            return Auth.refreshAccessToken(refreshToken).also { response ->
                // A rejected refresh token is dropped so it is not reused.
                if (response is FailedLogin) {
                    // Only a 401 clears the refresh token, so other failures leave it for a later
                    // attempt.
                    if (response.reason == 401){
                        RefreshToken.clear()
                    }
                }
            } as? LoginResponseModel
        }

        override val cacheKey: String
            get() = "acces_token_valid_time"

        override val cacheName: String
            get() = "acces_token"

        override fun store(value: String, lifetime: Long) {
            super.store(value, lifetime)
            // The token is stored before parsing, so a value that does not parse is still kept,
            // just without posting the event.
            JwtParser.parse(value)?.also {
                EventBus.postEvent(TokenHolder(it))
            }
        }
    }

    object RefreshToken : AbstractToken() {
        override suspend fun fetch(): LoginResponseModel? {
            // The account type is saved as an enum ordinal, so reordering AuthType would map saved
            // accounts to other types, and an ordinal with no match leads to no login.
            val type = AuthType.values().find { it.ordinal == UserAccountStore.getAccountType() }
            return when (type) {
                null, AuthType.UNKNOWN -> null
                AuthType.EMAIL -> Auth.login(LoginModel(UserAccountStore.getEmail(), UserAccountStore.getPassword(), type))
                // Legacy Google accounts log in again through Google Sign-In.
                AuthType.GOOGLE_OLD -> Auth.loginSocial(
                    AuthType.GOOGLE_SIGN_IN,
                    LoginSocialMediaModel(UserAccountStore.getSocialToken())
                )
                AuthType.FACEBOOK, AuthType.GOOGLE_SIGN_IN -> Auth.loginSocial(
                    type,
                    LoginSocialMediaModel(UserAccountStore.getSocialToken())
                )
                AuthType.HUAWEI_ID -> Auth.loginSocial(
                    type,
                    LoginSocialMediaModel(UserAccountStore.getSocialToken())
                )
            } as? LoginResponseModel
        }

        override val cacheKey: String
            get() = "refresh_token_valid_time"

        override val cacheName: String
            get() = "refresh_token"

        /**
         * 30 days is 2,592,000 seconds.
         */
        val lifetimeSeconds = TimeUnit.DAYS.toSeconds(30)
    }
}
