/*
 * Connects a Google sign-in helper to the app's social-login interface, so the login screen can
 * drive Google like any other provider. requestToken, silentRequestToken and logOut pass straight
 * to the helper. Results come back two ways: through the signInListener callback, or through
 * onActivityResult after the sign-in activity closes. Both ways turn the outcome into
 * onSuccessToken or onFailToken calls on the shared listener, tagged with authType. If no listener
 * is set, results are dropped.
 */
package pl.lorletix.libraries.googlelogin

import android.content.Context
import android.content.Intent

import androidx.annotation.Keep

import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes

import app.login2.AuthError
import app.login2.AuthType
import app.login2.SocialLoginOption
import app.addcar.AnalyticsEvent
import app.auth.google.GoogleSignInHelper

@Keep
class GoogleLogIn(val context: Context) : SocialLoginOption {
    override var listener: SocialLoginOption.SocialLoginListener? = null

    /**
     * The helper sends asynchronous results here. Error codes are mapped to AuthError values
     * before they reach the listener.
     */
    private val signInListener = object : GoogleSignInHelper.Callback {
        override fun onSignedIn(token: String, email: String) {
            listener?.onSuccessToken(token, email, authType)
        }

        override fun onError(error: Int) {
            when (error) {
                // SIGN_IN_REQUIRED and INVALID_ACCOUNT both report NO_PERMISSION, with no extra
                // detail.
                CommonStatusCodes.SIGN_IN_REQUIRED -> {
                    listener?.onFailToken(AuthError.NO_PERMISSION, authType)
                }
                CommonStatusCodes.INVALID_ACCOUNT -> {
                    listener?.onFailToken(AuthError.NO_PERMISSION, authType)
                }
                else -> {
                    // Any other code is reported as NETWORK_ERROR, with the raw code added as
                    // detail text so it can still be told apart.
                    listener?.onFailToken(AuthError.NETWORK_ERROR, authType, " errorCode: $error")
                }
            }
        }

        override fun onConnectionFailed() {
            listener?.onFailToken(AuthError.API_CONNECTION_FAIL, authType)
        }
    }

    override fun logOut() {
        gsiHelper.signOut(context)
    }

    override fun requestToken() {
        gsiHelper.startSignIn(context)
    }

    override fun silentRequestToken() {
        gsiHelper.silentSignIn(context)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code of the Google sign-in activity
        if (requestCode == 6613) {
            try {
                // A null intent leaves account, and so token, null. That case falls through to
                // REGISTER_TOKEN_EMPTY rather than throwing.
                val account = data?.let { gsiHelper.getSignedInAccountFromIntent(it) }
                val token = account?.idToken

                if (token?.isNotBlank() == true) {
                    listener?.onSuccessToken(token, account!!.email!!, authType)
                } else {
                    listener?.onFailToken(AuthError.REGISTER_TOKEN_EMPTY, authType)
                }
                // Status 1 is sent whenever no ApiException was thrown, even when the token was
                // empty and a failure was reported.
                AnalyticsEvent.newBuilder(1129).addInteger("status", 1).send()
            } catch (e: ApiException) {
                e.printStackTrace()
                when (e.statusCode) {

                    // Cancellation and network errors leave the stored session alone. The three
                    // cases below also sign out, so the next attempt starts fresh.
                    GoogleSignInStatusCodes.SIGN_IN_CANCELLED -> {
                        listener?.onFailToken(AuthError.CANCELLED, authType)
                    }
                    CommonStatusCodes.NETWORK_ERROR -> {
                        listener?.onFailToken(AuthError.NETWORK_ERROR, authType)
                    }
                    CommonStatusCodes.DEVELOPER_ERROR -> {
                        listener?.onFailToken(AuthError.DEVELOPER_ERROR, authType)
                        gsiHelper.signOut(context)
                    }
                    CommonStatusCodes.SIGN_IN_REQUIRED -> {
                        listener?.onFailToken(AuthError.ERROR_NEED_LOG_OUT, authType)
                        gsiHelper.signOut(context)
                    }
                    else -> {
                        listener?.onFailToken(AuthError.UNDEFINED_ERROR, authType, e.message ?: "")
                        gsiHelper.signOut(context)
                    }
                }
                // Status 0 is sent after every ApiException, whichever branch handled it.
                AnalyticsEvent.newBuilder(1129).addInteger("status", 0).send()
            }
        }
    }

    /**
     * Uses the context passed in, not the constructor's context.
     */
    override fun hasAccount(context: Context): Boolean = gsiHelper.getLastSignedInAccount(context) != null

    override val authType: AuthType
        get() = AuthType.GOOGLE_SIGN_IN

    override fun provideLayout(): Int = R.layout.google_signin_item

    override fun provideButtonId(): Int = R.id.button

    override fun provideAnalyticsId(): Int = 3

    /**
     * Returns "" when there is no last signed-in account or it has no ID token.
     */
    override suspend fun getCurrentToken(context: Context): String = gsiHelper.getLastSignedInAccount(context)?.idToken ?: ""

    /**
     * Built on first use with the constructor context. By then signInListener already exists,
     * because it is declared earlier.
     */
    private val gsiHelper by lazy { GoogleSignInHelper(context, signInListener) }

}
