/*
 * Supplies an access token through token, reusing a stored one when UserAccountStore reports it
 * valid and otherwise fetching a new one from saved credentials. loadToken is the entry point;
 * requestOAuth2Token picks a grant from the stored account type, authenticates off the main
 * thread, then saves and publishes the result.
 */
package app.login.oauth

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.build.UserAccountStore
import app.login2.AuthType
import app.util2.StateLiveData
import com.github.kittinunf.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import login.oauth.Auth
import login.oauth.GrantType
import pl.lorletix.libraries.login.auth.OAuth2User

class OAuth2TokenViewModel : ViewModel() {

    /**
     * Starts as null and is set back to null after a failed request, so observers must treat null
     * as no token.
     */
    val token = StateLiveData<String?>(null)

    private fun requestOAuth2Token(context: Context) {

        viewModelScope.launch {
            val tokenResponse = withContext(Dispatchers.IO) {
                // The account type is stored as an ordinal and mapped back to AuthType; any type
                // without its own branch falls to the password grant.
                val authType = AuthType.fromOrdinal(UserAccountStore.getAccountType())

                val user = when (authType) {
                    AuthType.FACEBOOK -> {
                        OAuth2User(
                                grantType = GrantType.FACEBOOK.value,
                                token = UserAccountStore.getSocialToken()
                        )
                    }
                    AuthType.HUAWEI_ID -> {
                        OAuth2User(
                                grantType = GrantType.HUAWEI.value,
                                token = UserAccountStore.getSocialToken()
                        )
                    }
                    // Both Google variants send the same grant type and stored social token.
                    AuthType.GOOGLE_OLD, AuthType.GOOGLE_SIGN_IN -> {
                        OAuth2User(
                                grantType = GrantType.GOOGLE.value,
                                token = UserAccountStore.getSocialToken()
                        )
                    }
                    else -> {
                        OAuth2User(
                                grantType = GrantType.PASSWORD.value,
                                username = UserAccountStore.getEmail(),
                                password = UserAccountStore.getPassword()
                        )
                    }
                }

                // Only this call and the store reads run on IO; the result returns to
                // viewModelScope's main dispatcher, where the LiveData value can be set directly.
                Auth.authenticate(user)
            }

            when (tokenResponse) {
                is Result.Success -> {
                    val oAuth2Token = tokenResponse.value

                    UserAccountStore.saveAccessToken(oAuth2Token.idToken, oAuth2Token.expiresIn)

                    // Publishes what the store returns after saving, rather than idToken itself.
                    token.value = UserAccountStore.getAccessToken()
                }
                is Result.Failure -> {
                    val error = tokenResponse.error
                    token.value = null
                }
            }
        }
    }

    fun loadToken(context: Context) {

        // Checking first skips the network request when a valid token is already saved.
        if (UserAccountStore.hasValidToken()) {
            token.value = UserAccountStore.getAccessToken()
        } else {
            requestOAuth2Token(context)
        }

    }

}
