/*
 * Runs a silent login when the service is created asynchronously. It picks an auth type, then
 * either logs in with the stored email and password, starts the app's silent login, or asks the
 * matching social option to request a token silently. The results come back through the callbacks
 * below, which save the user, log out, retry or report the failure. The authType field is shared
 * by the token refresh and the failure reports.
 */
package pl.lorletix.features.login.silentlogin

import android.content.Context
import androidx.annotation.Keep
import app.action2.FeaturesProvider
import app.login2.AuthError
import app.login2.AuthType
import app.login2.SocialLoginOption
import app.config.build.UserAccountStore
import app.core.common.coroutine.lifecycle.launchTask
import app.core.common.coroutine.lifecycle.track
import app.log2.AppLogger
import app.log2.CrashReporter
import app.service2.BaseService
import app.login4.LoginError
import app.login4.LoginModelCallback
import app.login4.LoginResult2
import app.login4.LoginSocialCallback
import app.login4.LoginSocialModel
import app.login4.LoginSocialStatus
import app.login4.LoginStartApp
import app.login4.NormalLoginController
import app.login.silent.SilentLoginReporter
import java.io.IOException
import pl.lorletix.libraries.login.auth.jwt.Tokens

@Keep
class SilentLoginManager(context: Context) : BaseService(context), LoginModelCallback,
    LoginSocialCallback, SocialLoginOption.SocialLoginListener {

    init {
        // Runs before the controllers below are built, because the init block and property
        // initializers run in declaration order.
        Tokens.loadFromPrefs()
    }

    private val loginNormal: NormalLoginController = NormalLoginController(this)
    private val loginStartApp = LoginStartApp(this, context)

    // The stored account type is the ordinal of the last used AuthType
    private var authType: AuthType? =
        AuthType.values().find { it.ordinal == UserAccountStore.getAccountType() }

    /**
     * This list is built once, on first use, and the same list is reused by refreshToken and
     * onLogout.
     */
    private val socialOptions by lazy {
        FeaturesProvider.analyticsFeature.getSocialLoginOptions(context)
    }

    /**
     * A non-blank stored password means a direct email login through the controller, whose result
     * arrives in onNewLoginModel. Without one it falls back to a tracked silent login.
     */
    private fun loginNormal() {
        AppLogger.logDebug("LOGTOKEN loginNormal userId:${UserAccountStore.getUserId()}; authType:$authType;")
        if (UserAccountStore.getPassword().isNotBlank()) {
            loginNormal.login(
                UserAccountStore.getEmail(),
                UserAccountStore.getPassword(),
                false
            )
        } else {
            launchTask { loginStartApp.loginSilent() }.track()
        }
    }

    private fun refreshToken() {
        // Only the option whose authType equals the current field is asked. If none matches, no
        // request is made at all.
        socialOptions.find { it.authType == authType }?.silentRequestToken()
    }

    override fun provideUniqueServiceTag(): String = "SilentLoginManager"

    override fun onCreateAsync() {
        super.onCreateAsync()
        // This listener registration has to come before any silentRequestToken call further down
        // in this method.
        socialOptions.forEach { it.listener = this }

        // Infers a type when the stored one is not marked as updated. Google Sign-In wins if that
        // option has an account, then Facebook if an id is stored, and EMAIL otherwise.
        if (!UserAccountStore.isUpdatedLoginType()) {
            authType = if (socialOptions.find { it.authType == AuthType.GOOGLE_SIGN_IN }
                    ?.hasAccount(context) == true) {
                AuthType.GOOGLE_SIGN_IN
            } else if (UserAccountStore.getFacebookId().isNotEmpty()) {
                AuthType.FACEBOOK
            } else {
                AuthType.EMAIL
            }
        }
        // A stored password overrides any inferred or stored social type. For example, FACEBOOK
        // with a saved password still goes down the EMAIL branch.
        if (UserAccountStore.getPassword().isNotBlank()) {
            authType = AuthType.EMAIL
        }

        when (authType) {
            AuthType.EMAIL -> {
                loginNormal()
            }
            // The type is rewritten before refreshToken so that the lookup matches the
            // GOOGLE_SIGN_IN option.
            AuthType.GOOGLE_OLD -> {
                // Old Google accounts are moved to Google Sign-In
                authType = AuthType.GOOGLE_SIGN_IN
                refreshToken()
            }
            AuthType.FACEBOOK, AuthType.HUAWEI_ID, AuthType.GOOGLE_SIGN_IN -> {
                refreshToken()
            }
            // No login attempt is made here, but the unauthorized listener below is still set up.
            AuthType.UNKNOWN, null -> {
            }
        }
        // Called after every branch, including UNKNOWN and null.
        loginStartApp.initUnauthorizedListener()
    }

    /**
     * The parameter authType shadows the field, so the reports here use the failing option's type.
     * Recoverable errors retry the silent login, permission errors log out, and every status,
     * including ignored ones, ends with a failure report.
     */
    override fun onFailToken(status: AuthError, authType: AuthType, msg: String) {
        when (status) {
            AuthError.REGISTER_TOKEN_EMPTY, AuthError.API_CONNECTION_FAIL, AuthError.DEVELOPER_ERROR, AuthError.CANCELLED, AuthError.UNDEFINED_ERROR, AuthError.FACEBOOK_GRAPH_PROBLEM -> {
                launchTask { loginStartApp.loginSilent() }.track()
                CrashReporter.logException(IllegalStateException("Silent login token refresh error $status msg: $msg"))
            }
            AuthError.NO_PERMISSION,
            AuthError.ERROR_NEED_LOG_OUT -> {
                logOut()
            }
            // Retries, then chooses the exception type to log. Google Sign-In is always logged as
            // IllegalAccessException. Other types depend on whether a login time is stored and
            // whether the message mentions a missing access token.
            AuthError.NETWORK_ERROR -> {
                launchTask { loginStartApp.loginSilent() }.track()
                if(authType ==AuthType.GOOGLE_SIGN_IN){
                    CrashReporter.logException(IllegalAccessException("Google Token refresh error $status msg: $msg loginTime: ${UserAccountStore.getLoginRegisterTime()}"))
                }else if(UserAccountStore.getLoginRegisterTime() != 0L) {
                    if(msg.contains("No current access token to refresh")){
                        CrashReporter.logException(IllegalAccessException("Silent login token refresh error $status msg: $msg loginTime: ${UserAccountStore.getLoginRegisterTime()}"))
                    }else
                        CrashReporter.logException(IOException("Silent login token refresh error $status msg: $msg loginTime: ${UserAccountStore.getLoginRegisterTime()}"))
                }else{
                    if(msg.contains("No current access token to refresh")){
                        CrashReporter.logException(IllegalStateException("Silent login token refresh error $status msg: $msg"))
                    }else
                        CrashReporter.logException(IOException("Silent login token refresh error $status msg: $msg"))
                }
            }
            else -> {
            }
        }
        SilentLoginReporter.reportSilentLoginFailure(authType, "Token $msg")
    }

    override fun onLogout() {
        super.onLogout()
        // Runs after the base logout. It signs out of every social option and wipes the loaded
        // tokens.
        socialOptions.forEach { it.logOut() }
        Tokens.clearTokens()
    }

    /**
     * On OK the returned user is saved with the currently stored password, and a null user saves
     * nothing. Wrong login or password logs out, while a wrong activation id is only logged and
     * reported.
     */
    override fun onNewLoginModel(model: LoginResult2) {
        when (model.status) {
            LoginError.OK -> {
                model.user?.let {
                    UserAccountStore.saveUser(
                        it,
                        UserAccountStore.getPassword()
                    )
                }
            }
            LoginError.ACTIVATION_ID_WRONG -> {
                CrashReporter.logException(IllegalStateException("Silent login normal ACTIVATION_ID_WRONG"))
                SilentLoginReporter.reportSilentLoginFailure(
                    authType,
                    "Auth Wrong activation Id"
                )
            }
            LoginError.LOGIN_WRONG -> {
                logOut()
                SilentLoginReporter.reportSilentLoginFailure(authType, "Auth Wrong login")
            }
            LoginError.PASSWORD_WRONG -> {
                logOut()
                SilentLoginReporter.reportSilentLoginFailure(authType, "Auth Wrong password")
            }
            LoginError.NETWORK_ERROR -> {
                SilentLoginReporter.reportSilentLoginFailure(authType, "Auth Network error")
            }
            else -> {
            }
        }
    }

    /**
     * On OK the user is saved with the social token stored by onSuccessToken. Account mismatches
     * log out, while token and network errors are only reported.
     */
    override fun onNewLoginSocial(model: LoginSocialModel) {
        when (model.status) {
            LoginSocialStatus.OK -> {
                model.user?.let {
                    UserAccountStore.saveUser(
                        it,
                        token = UserAccountStore.getSocialToken()
                    )
                }
            }
            LoginSocialStatus.SOCIAL_USER_WRONG, LoginSocialStatus.NOT_SOCIAL_MEDIA_USER, LoginSocialStatus.NO_EMAIL_ACCESS -> {
                logOut()
                SilentLoginReporter.reportSilentLoginFailure(authType, "Auth Wrong user")
            }
            LoginSocialStatus.TOKEN_ERROR, LoginSocialStatus.TOKEN_REFRESH_ERROR -> {
                SilentLoginReporter.reportSilentLoginFailure(authType, "Auth Wrong token")
            }
            LoginSocialStatus.NETWORK_ERROR -> {
                SilentLoginReporter.reportSilentLoginFailure(authType, "Auth Network error")
            }
            else -> {
            }
        }
    }

    /**
     * The token is stored before the silent login starts, so it is what onNewLoginSocial saves
     * with the user.
     */
    override fun onSuccessToken(token: String, email: String, authType: AuthType) {
        UserAccountStore.setSocialToken(token)
        launchTask { loginStartApp.loginSilent() }.track()
    }
}
