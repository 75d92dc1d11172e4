package pl.lorletix.libraries.huawei.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import app.login2.AuthError
import app.login2.AuthType
import app.login2.SocialLoginOption
import app.sdk.availability.HmsAvailability
import com.huawei.hmf.tasks.Task
import com.huawei.hms.support.account.AccountAuthManager
import com.huawei.hms.support.account.request.AccountAuthParams
import com.huawei.hms.support.account.request.AccountAuthParamsHelper
import com.huawei.hms.support.account.result.AuthAccount
import com.huawei.hms.support.account.service.AccountAuthService

/**
 * Sign-in with a Huawei ID through HMS Core, loaded by name in LoginAction.getSocialLoginOptions beside the Google
 * and Facebook options. Like Google's client, the sign-in service is made only when HMS Core is on the device;
 * without it a request fails at once.
 */
@Keep
class HuaweiLogIn(val context: Context) : SocialLoginOption {

    override var listener: SocialLoginOption.SocialLoginListener? = null

    override val authType: AuthType
        get() = AuthType.HUAWEI_ID

    // Asks for the ID token, which the auth server's /authorize/login/huaweiid takes, and the e-mail.
    private val authService: AccountAuthService? by lazy {
        if (HmsAvailability.isAvailable(context)) {
            AccountAuthManager.getService(context, AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                    .setIdToken()
                    .setEmail()
                    .createParams())
        } else null
    }

    override fun provideLayout(): Int = R.layout.huawei_signin_item

    override fun provideButtonId(): Int = R.id.button

    override fun provideAnalyticsId(): Int = 5

    /**
     * The context must be an Activity, which receives the result under REQUEST_CODE_SIGN_IN.
     */
    override fun requestToken() {
        val service = authService
        if (service == null) {
            listener?.onFailToken(AuthError.API_CONNECTION_FAIL, authType)
            return
        }
        (context as Activity).startActivityForResult(service.signInIntent, REQUEST_CODE_SIGN_IN)
    }

    override fun silentRequestToken() {
        val service = authService
        if (service == null) {
            listener?.onFailToken(AuthError.API_CONNECTION_FAIL, authType)
            return
        }
        report(service.silentSignIn())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_SIGN_IN) {
            report(AccountAuthManager.parseAuthResultFromIntent(data))
        }
    }

    // A signed-in account without an ID token is reported as REGISTER_TOKEN_EMPTY, as Google's is.
    private fun report(task: Task<AuthAccount>) {
        task.addOnSuccessListener { account ->
            val token = account.idToken
            if (token.isNullOrBlank()) {
                listener?.onFailToken(AuthError.REGISTER_TOKEN_EMPTY, authType)
            } else {
                listener?.onSuccessToken(token, account.email ?: "", authType)
            }
        }.addOnFailureListener { e ->
            listener?.onFailToken(AuthError.UNDEFINED_ERROR, authType, e.message ?: "")
        }
    }

    override fun logOut() {
        authService?.signOut()
    }

    override fun hasAccount(context: Context): Boolean = AccountAuthManager.getAuthResult() != null

    override suspend fun getCurrentToken(context: Context): String = AccountAuthManager.getAuthResult()?.idToken ?: ""

    companion object {
        const val REQUEST_CODE_SIGN_IN = 8888
    }
}
