/*
 * Runs an OAuth2 token request for the chosen grant type and publishes the result through the
 * tokens LiveData. login builds an OAuth2User and calls Auth.authenticate on the IO dispatcher. It
 * then wraps a Result success or failure in the matching Outcome. Each login call that completes
 * sets one Outcome, so observers see the latest request's result. The ProfileListener callbacks
 * are empty.
 */
package login.oauth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.build.UserProfileLoader.ProfileListener
import app.dashboard.profile.DashboardView
import com.github.kittinunf.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.lorletix.libraries.login.auth.OAuth2User

class OAuthViewModel : ViewModel(), ProfileListener {

    val tokens: MutableLiveData<Outcome<OAuth2WriteDto>> = MutableLiveData()

    /**
     * Parameters that a grant type does not use can stay as empty strings, because all four are
     * always passed to OAuth2User.
     */
    fun login(
        grantType: GrantType, username: String = "",
        password: String = "", token: String = ""
    ) {
        // viewModelScope runs on the main dispatcher, which setting tokens.value requires. It also
        // cancels the job when the ViewModel is cleared, so no result is posted after that.
        viewModelScope.launch {
            val user = OAuth2User(
                grantType = grantType.value,
                username = username,
                password = password,
                token = token
            )
            // The request runs on the IO dispatcher; the result is mapped on the caller's context.
            tokens.value = when (val outcome = withContext(Dispatchers.IO) { Auth.authenticate(user) }) {
                is Result.Success -> Outcome.success(outcome.value)
                is Result.Failure -> Outcome.failure(outcome.error)
            }
        }
    }

    /**
     * Profile load events are received but ignored here.
     */
    override fun onProfileLoaded(userProfile: DashboardView) {}

    override fun onLoadFailed() {}
}
