/*
 * Wraps the Facebook SDK login flow behind the SocialLoginOption interface and reports each
 * outcome to listener, either as a token with an email or as an AuthError. Construction registers
 * this object as the LoginManager callback through callbackManager. Results therefore reach
 * onSuccess, onCancel or onError only after the host forwards onActivityResult. requestToken opens
 * the interactive login. silentRequestToken refreshes the cached AccessToken without UI and, for
 * most refresh failures, falls back to that cached token. After a successful interactive login, a
 * Graph "me" request fetches the email before onSuccessToken fires.
 */
package pl.lorletix.libraries.facebook_login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.Keep
import app.addcar.AnalyticsEvent
import app.login2.AuthError
import app.login2.AuthType
import app.login2.SocialLoginOption
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdkNotInitializedException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import org.json.JSONException

@Keep
class FacebookLogin(val context: Context) : SocialLoginOption, FacebookCallback<LoginResult> {

    /**
     * Both permissions are requested on every login, and onSuccess treats the login as incomplete
     * unless the current token holds all of them.
     */
    private val PERMISSIONS: List<String> = listOf("public_profile", "email")

    override val authType: AuthType
        get() = AuthType.FACEBOOK

    override var listener: SocialLoginOption.SocialLoginListener? = null

    private val callbackManager = CallbackManager.Factory.create()

    override fun provideLayout(): Int = R.layout.facebook_signin_item

    override fun provideButtonId(): Int = R.id.button

    init {
        // Without this registration, results passed through onActivityResult would never reach
        // onSuccess, onCancel or onError.
        LoginManager.getInstance().registerCallback(callbackManager, this)
    }

    override fun requestToken() {
        AnalyticsEvent.newBuilder(1102)
                .send()
        // context must be an Activity here, or the cast throws ClassCastException; the login
        // outcome arrives later through onActivityResult, not from this call.
        LoginManager.getInstance().logInWithReadPermissions(context as Activity, PERMISSIONS)
    }

    override fun provideAnalyticsId(): Int = 1102

    /**
     * Reads only the locally cached token with no network call; the context parameter is not used,
     * and an empty string is returned when nothing is cached.
     */
    override suspend fun getCurrentToken(context: Context): String = AccessToken.getCurrentAccessToken()?.token ?: ""

    override fun silentRequestToken() {
        AccessToken.refreshCurrentAccessTokenAsync(object : AccessToken.AccessTokenRefreshCallback {
            override fun OnTokenRefreshFailed(exception: FacebookException?) {
                // Authorization failures map to NO_PERMISSION and an uninitialized SDK to
                // FACEBOOK_GRAPH_PROBLEM; any other exception, including null, falls through to
                // the cached-token check.
                when (exception) {
                    is FacebookAuthorizationException -> {
                        listener?.onFailToken(AuthError.NO_PERMISSION, AuthType.FACEBOOK)
                    }
                    is FacebookSdkNotInitializedException -> {
                        listener?.onFailToken(AuthError.FACEBOOK_GRAPH_PROBLEM, AuthType.FACEBOOK)
                    }
                    else -> {
                        // Fall back to the cached token when it is still active
                        val isTokenValid = AccessToken.isCurrentAccessTokenActive()
                        // The let yields null when the token is inactive, so the elvis reports
                        // NETWORK_ERROR with the message and validity flag; the same happens when
                        // no token is cached, while an active cached token is reported as a
                        // success with an empty email.
                        AccessToken.getCurrentAccessToken()?.token?.let {
                            if (isTokenValid) {
                                listener?.onSuccessToken(it, "", AuthType.FACEBOOK)
                            } else null
                        } ?: listener?.onFailToken(
                                AuthError.NETWORK_ERROR,
                                AuthType.FACEBOOK, "${exception?.message ?: "No exception"} isTokenValid: $isTokenValid")
                    }
                }
            }

            override fun OnTokenRefreshed(accessToken: AccessToken?) {
                // A refreshed token is reported without an email; a null token or token string
                // becomes NETWORK_ERROR.
                accessToken?.token?.let {
                    listener?.onSuccessToken(it, "", AuthType.FACEBOOK)
                } ?: listener?.onFailToken(AuthError.NETWORK_ERROR, AuthType.FACEBOOK, "Access token null")
            }

        })
    }

    override fun logOut() {
        LoginManager.getInstance().logOut()
    }

    override fun hasAccount(context: Context): Boolean = super.hasAccount(context)

    override fun isTokenDisposable(): Boolean = super.isTokenDisposable()

    /**
     * The host Activity must call this for each result so callbackManager can route the Facebook
     * login result to this class's callbacks.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onSuccess(result: LoginResult) {
        // Ask again when some of the required permissions were not granted
        if (AccessToken.getCurrentAccessToken()?.permissions?.containsAll(PERMISSIONS) == false) {
            listener?.onFailToken(AuthError.NO_PERMISSION, authType)
            LoginManager.getInstance().logInWithReadPermissions(context as Activity, PERMISSIONS)
        } else {
            // Status 1 here and status 0 in onError record the login outcome under the same event
            // id.
            AnalyticsEvent.newBuilder(1128)
                    .addInteger("status", 1)
                    .send()
            // A null response object gives a null email, and a missing field makes getString throw
            // JSONException; both are reported as FACEBOOK_GRAPH_PROBLEM.
            val request = GraphRequest.newMeRequest(result.accessToken) { obj, response ->
                try {
                    val email = obj?.getString("email")
                    email?.let {
                        listener?.onSuccessToken(result.accessToken.token, email, authType)
                    } ?: listener?.onFailToken(AuthError.FACEBOOK_GRAPH_PROBLEM, authType)
                } catch (ex: JSONException) {
                    listener?.onFailToken(AuthError.FACEBOOK_GRAPH_PROBLEM, authType)
                }
            }
            val parameters = Bundle()
            // Email is listed explicitly because the callback reads it by name.
            parameters.putString("fields", "id,name,email")
            request.run {
                this.parameters = parameters
                executeAsync()
            }
        }
    }

    override fun onCancel() {
        // Cancelling clears the SDK login state before reporting NETWORK_ERROR.
        logOut()
        listener?.onFailToken(AuthError.NETWORK_ERROR, authType)
    }

    override fun onError(error: FacebookException) {
        AnalyticsEvent.newBuilder(1128)
                .addInteger("status", 0)
                .send()
        val isPermissionNeeded = error is FacebookAuthorizationException
        // A new user is detected by finding a resource-defined code in the exception message;
        // other authorization errors become NETWORK_ERROR, and every other exception type becomes
        // FACEBOOK_GRAPH_PROBLEM.
        if (isPermissionNeeded && (error.message?.contains(context.getString(R.string.facebook_new_user_error_code)) == true)) {
            listener?.onFailToken(AuthError.NEW_USER_ERROR, authType)
        } else if (isPermissionNeeded) {
            listener?.onFailToken(AuthError.NETWORK_ERROR, authType)
        } else {
            listener?.onFailToken(AuthError.FACEBOOK_GRAPH_PROBLEM, authType)
        }
    }


}
