/*
 * Runs the account start screen: it places the start fragment, registers itself as listener on
 * every social login option, and watches the LoginViewModel's result and status streams. A
 * successful login or registration stores the account through UserAccountStore and ends the
 * activity with RESULT_OK; failures turn into snackbar messages and, for most statuses, crash
 * reports. When a social login reports SOCIAL_USER_WRONG, a coroutine either reuses the token held
 * in viewModel.nick or suspends on tokenContinuation until onSuccessToken or onFailToken resumes
 * it. Activity results go to every provider, and the MainScope behind all coroutines is cancelled
 * in onDestroy.
 */
package pl.lorletix.features.login

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Parcelable
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import app.events2.EventBus
import app.events.theme.ThemeSettings
import app.action2.FeaturesProvider
import app.login2.AuthError
import app.login2.AuthType
import app.login2.SocialLoginOption
import app.core.common.features.lookup.getFeature
import app.feature.terms.TermsFeature
import app.log2.AppLogger
import app.log2.CrashReporter
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.login4.LoginError
import app.login4.LoginSocialStatus
import app.auth.register.RegisterSocialStatus
import app.auth.register.RegistrationStatus
import app.state2.AppStates
import app.ui.widgets.BaseActivity
import app.language.LanguageOption
import app.language.LanguageSwitcher
import app.config.build.UserAccountStore
import app.login.viewmodel.AccountStartFragment
import app.login.viewmodel.LoginController
import app.login.viewmodel.LoginViewModel
import app.settings.language.LanguageDialog
import app.login.phone.RegisterPhoneFragment
import com.google.android.material.snackbar.Snackbar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import pl.lorletix.libraries.login.auth.jwt.Tokens
import pl.lorletix.libraries.network.model.bigdata.StatementType

class AccountStartActivity : BaseActivity(),
        LanguageDialog.LanguageListener,
        LoginController,
        SocialLoginOption.SocialLoginListener,
        CoroutineScope {

    companion object {
        /**
         * Only a result with this code and RESULT_OK makes onActivityResult read the terms extra
         * and show progress; results with other codes are still passed to the providers.
         */
        const val REQUEST_CODE_SOCIAL_ACCOUNT = 3563
    }

    /**
     * Backs coroutineContext, so each launch in the observers runs on the main dispatcher until
     * onDestroy cancels it.
     */
    private val scope = MainScope()

    /**
     * Activity-scoped view model, created on first access, so every observer below and every
     * callback share one instance.
     */
    private val viewModel: LoginViewModel by lazy {
        ViewModelProvider(this).get(LoginViewModel::class.java)
    }
    /**
     * Resolved once; the same instances get the listener, serve token requests and logout, and
     * receive onActivityResult.
     */
    private val socialProviders: List<SocialLoginOption> by lazy {
        FeaturesProvider.analyticsFeature.getSocialLoginOptions(this)
    }

    // Pending wait for a fresh provider token, resumed by the token callbacks
    private var tokenContinuation: Continuation<String>? = null

    /**
     * Set by onLanguageSelected and applied only in onDestroy, after the activity has finished.
     */
    private var lang: LanguageOption? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Orientation is fixed before super.onCreate so the base activity sees the lock when it
        // sets itself up.
        lockOrientation = true
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_portal_account_start_new)

        // Only on a fresh start; after recreation the fragment manager restores the container. The
        // start fragment is put on the back stack, so it is entry 1, which navigate and
        // onBackPressed count on.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, AccountStartFragment())
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
            // The start slider opens over the account screen until it has been shown once.
            if (!AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey2.START_SLIDER_SHOWN)) {
                // Opens the slider on top; the START_SLIDER_SHOWN flag is read here but not
                // written.
                startActivity(FeaturesProvider.analyticsFeature.buildSliderIntent(this))
            }
        }


        // Routes token callbacks (onSuccessToken, onFailToken, onCancelled) from each provider to
        // this activity.
        socialProviders.forEach { it.listener = this }

        // Password login succeeds only when the status is OK and a user is present; any other
        // value is left to the status observers.
        viewModel.loginModel.observeValue(this) {
            it?.let {
                if (it.status == LoginError.OK && it.user != null) {
                    // The nick value from the view model is stored as the token argument,
                    // alongside the entered password.
                    UserAccountStore.saveUser(user = it.user!!, password = viewModel.password.value, token = viewModel.nick.value)
                    finishWithSuccess()
                }
            }
        }

        // Registration success stores a social user with an empty social token; socialMediaType is
        // the ordinal of the current AuthType.
        viewModel.loginResult.observeValue(this) {
            it?.let {
                if (it.status == RegistrationStatus.OK) {
                    UserAccountStore.saveSocialUser(
                            userId = it.userId,
                            activationId = it.activationId,
                            socialToken = "",
                            nick = it.nick,
                            email = it.email,
                            password = it.password,
                            phoneNumber = viewModel.customPhone ?: "",
                            socialMediaType = viewModel.authType.value.ordinal)
                    finishWithSuccess()
                }
            }
        }

        // Social registration stores the token from the result and an empty password, the reverse
        // of the registration branch above.
        viewModel.registerSocialModel.observeValue(this) {
            if (it != null) {
                if (it.status == RegisterSocialStatus.OK) {
                    UserAccountStore.saveSocialUser(
                            userId = it.userId,
                            activationId = it.activationId,
                            socialToken = it.token,
                            nick = it.nick,
                            email = it.email,
                            password = "",
                            phoneNumber = viewModel.customPhone ?: "",
                            socialMediaType = viewModel.authType.value.ordinal)
                    finishWithSuccess()
                }
            }
        }

        // Social login success is stored the same way as password login, but is keyed on
        // LoginSocialStatus.OK.
        viewModel.socialModel.observeValue(this) {
            if (it != null) {
                if (it.status == LoginSocialStatus.OK) {
                    UserAccountStore.saveUser(user = it.user!!, password = viewModel.password.value, token = viewModel.nick.value)
                    finishWithSuccess()
                }
            }
        }

        // Progress is hidden for every event, including ones that fall into the empty else branch.
        viewModel.socialEvents.observe(this) {
            showProgress(false)

            when (it) {
                LoginSocialStatus.NETWORK_ERROR -> showMessage(R.string.registration_fail_no_internet)
                LoginSocialStatus.NO_EMAIL_ACCESS -> showMessage(R.string.no_email_access_error)
                LoginSocialStatus.NOT_SOCIAL_MEDIA_USER -> showMessage(R.string.not_social_media_user_error)
                LoginSocialStatus.TOKEN_REFRESH_ERROR -> showMessage(R.string.account_error)
                LoginSocialStatus.TOKEN_ERROR -> showMessage(R.string.not_social_media_user_error)
                // The user is not known to the social login, so a provider token is obtained to
                // continue with phone registration.
                LoginSocialStatus.SOCIAL_USER_WRONG -> {
                    launch {

                        var accessToken = ""
                        // A provider whose token is not disposable lets the token already kept in
                        // viewModel.nick be reused; otherwise a fresh token must be requested.
                        val authorisedProvider = socialProviders.firstOrNull {
                            it.authType == viewModel.authType.value && !it.isTokenDisposable()
                        }

                        if (authorisedProvider != null) {
                            accessToken = viewModel.nick.value
                        } else {
                            // Suspends until a token callback resumes the stored continuation:
                            // onSuccessToken passes the token, onFailToken passes "".
                            accessToken = suspendCoroutine {
                                tokenContinuation = it
                                requestProviderToken()
                            }
                        }

                        // An empty token means failure. A non-empty one overwrites nick through a
                        // cast to MutableLiveData, then the phone registration fragment opens.
                        if (accessToken.isNotEmpty()) {
                            (viewModel.nick as MutableLiveData<String>).setValue(accessToken)

                            openPortalFragment()
                        } else showAccountErrorMessage()
                    }
                }
                else -> {
                }
            }
        }

        // Every listed status except NETWORK_ERROR is reported to CrashReporter, and most show the
        // no-internet text. NICK_DIRTY differs: it logs out all providers first and shows the
        // social mail busy message.
        viewModel.socialStatus.observe(this) {
            showProgress(false)
            when (it) {
                RegisterSocialStatus.EMAIL_BUSY -> {
                    CrashReporter.logException(IllegalStateException("Registration failed status $it"))
                    showNoInternetMessage()
                }
                RegisterSocialStatus.NETWORK_ERROR -> showNoInternetMessage()
                RegisterSocialStatus.NICK_WRONG -> {
                    CrashReporter.logException(IllegalStateException("Registration failed status $it"))
                    showNoInternetMessage()
                }
                RegisterSocialStatus.NICK_BUSY -> {
                    CrashReporter.logException(IllegalStateException("Registration failed status $it"))
                    showNoInternetMessage()
                }
                RegisterSocialStatus.NICK_DIRTY -> {
                    logOutAllProviders()
                    CrashReporter.logException(IllegalStateException("Registration failed status $it"))
                    showSocialMailBusyMessage()
                }
                RegisterSocialStatus.SOCIAL_MEDIA_ID_BUSY -> {
                    CrashReporter.logException(IllegalStateException("Registration failed status $it"))
                    showNoInternetMessage()
                }
                RegisterSocialStatus.TOKEN_ERROR -> {
                    CrashReporter.logException(IllegalStateException("Registration failed status $it"))
                    showNoInternetMessage()
                }
                RegisterSocialStatus.NO_EMAIL_ACCESS -> {
                    CrashReporter.logException(IllegalStateException("Registration failed status $it"))
                    showNoInternetMessage()
                }
                else -> {
                }
            }
        }

        // Registration failures are reported both to AppLogger and to CrashReporter before the
        // no-internet message; NETWORK_ERROR is only shown, not reported.
        viewModel.loginStatus.observe(this) {
            showProgress(false)
            when (it) {
                RegistrationStatus.EMAIL_BUSY -> {
                    AppLogger.logException(IllegalStateException("Registration failed status $it"))
                    CrashReporter.logException(IllegalStateException("Registration failed status $it"))
                    showNoInternetMessage()
                }
                RegistrationStatus.NETWORK_ERROR -> showNoInternetMessage()
                RegistrationStatus.EMAIL_WRONG -> {
                    AppLogger.logException(IllegalStateException("Registration failed status $it"))
                    CrashReporter.logException(IllegalStateException("Registration failed status $it"))
                    showNoInternetMessage()
                }
                RegistrationStatus.NICK_WRONG -> {
                    AppLogger.logException(IllegalStateException("Registration failed status $it"))
                    CrashReporter.logException(IllegalStateException("Registration failed status $it"))
                    showNoInternetMessage()
                }
                RegistrationStatus.NICK_BUSY -> {
                    AppLogger.logException(IllegalStateException("Registration failed status $it"))
                    CrashReporter.logException(IllegalStateException("Registration failed status $it"))
                    showNoInternetMessage()
                }
                RegistrationStatus.PASSWORD_WRONG -> {
                    AppLogger.logException(IllegalStateException("Registration failed status $it"))
                    CrashReporter.logException(IllegalStateException("Registration failed status $it"))
                    showNoInternetMessage()
                }
                RegistrationStatus.NICK_DIRTY -> {
                    AppLogger.logException(IllegalStateException("Registration failed status $it"))
                    CrashReporter.logException(IllegalStateException("Registration failed status $it"))
                    showNoInternetMessage()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Looks for a provider of the current AuthType whose token is disposable. If none matches, no
     * request is made, and the waiting coroutine resumes only on a later token callback.
     */
    private fun requestProviderToken() {

        val providerWithAccess = socialProviders.firstOrNull { provider ->
            provider.authType == viewModel.authType.value && provider.isTokenDisposable()
        }

        providerWithAccess?.requestToken()
    }

    /**
     * Marks the app as logged in, posts a theme event and sets the backup request flag, all before
     * the result is set and the activity closes.
     */
    private fun finishWithSuccess() {
        AppStates.getAppState().setLoggedIn(true)
        EventBus.postEvent(ThemeSettings(), false)
        AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.BACKUP_GET_REQUEST, true)
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun showSocialUserWrongMessage() {
        showMessage(R.string.not_social_media_user_error)
    }

    private fun showSocialMailBusyMessage() {
        showMessage(R.string.registration_fail_social_mail_busy)
    }

    private fun showNotSocialUserMessage() {
        showMessage(R.string.not_social_media_user_error)
    }

    private fun showNoEmailAccessMessage() {
        showMessage(R.string.no_email_access_error)
    }

    /**
     * Used for most registration failure statuses, not only for network errors.
     */
    private fun showNoInternetMessage() {
        showMessage(R.string.registration_fail_no_internet)
    }

    /**
     * Hides progress before the phone registration fragment replaces the container and is added to
     * the back stack.
     */
    private fun openPortalFragment() {
        showProgress(false)
        navigate(RegisterPhoneFragment())
    }

    private fun showAccountErrorMessage() {
        showMessage(R.string.account_error)
    }

    /**
     * Each provider is logged out first, then the stored JWT tokens are cleared.
     */
    private fun logOutAllProviders() {
        socialProviders.forEach { it.logOut() }
        Tokens.clearTokens()
    }

    /**
     * Applies the language picked in the dialog, then cancels the scope. This also cancels a
     * coroutine still waiting for a token.
     */
    override fun onDestroy() {
        super.onDestroy()

        lang?.let { LanguageSwitcher.setLanguage(it, this) }



        cancel()
    }

    override fun getSocialOptions(): List<SocialLoginOption> = socialProviders

    /**
     * resume returns Unit, so the elvis branch runs only when no coroutine is waiting. In that
     * case the token starts a normal social login.
     */
    override fun onSuccessToken(token: String, email: String, authType: AuthType) {

        tokenContinuation?.resume(token)
                ?: viewModel.logInSocial(token = token, email = email, authType = authType)
        // Cleared so the continuation is resumed at most once; resuming a suspendCoroutine
        // continuation twice throws IllegalStateException.
        tokenContinuation = null

    }

    override fun onCancelled() {
    }

    /**
     * A waiting coroutine gets "" and shows the account error. The status-specific message below
     * is then shown as well.
     */
    override fun onFailToken(status: AuthError, authType: AuthType, msg: String) {
        showProgress(false)

        tokenContinuation?.resume("")
        tokenContinuation = null

        // The text depends on the status and, for several statuses, on the provider: for example
        // UNDEFINED_ERROR with HUAWEI_ID shows the Huawei error, and with any type other than
        // Google or Huawei it shows the account error.
        when (status) {
            AuthError.REGISTER_TOKEN_EMPTY -> showMessage(R.string.google_login_error)
            AuthError.ERROR_NEED_LOG_OUT -> {

                if (authType == AuthType.GOOGLE_SIGN_IN) {
                    showMessage(R.string.google_login_error)
                } else {
                    showMessage(R.string.account_error)
                }
            }
            AuthError.DEVELOPER_ERROR -> {
                CrashReporter.logException(IllegalStateException("developer error exception"))
                showMessage(R.string.account_error)
            }
            AuthError.NETWORK_ERROR -> showMessage(R.string.registration_fail_no_internet)
            AuthError.API_CONNECTION_FAIL -> showMessage(R.string.account_error)
            AuthError.NO_PERMISSION -> {
                if (authType == AuthType.GOOGLE_SIGN_IN) {
                    showMessage(R.string.account_error)
                } else {
                    showMessage(R.string.account_denied_permissions)
                }
            }
            AuthError.UNDEFINED_ERROR -> {
                when (authType) {
                    AuthType.HUAWEI_ID -> showMessage(R.string.huawei_login_error)
                    AuthType.GOOGLE_SIGN_IN -> showMessage(R.string.google_login_error)
                    else -> showMessage(R.string.account_error)
                }
            }
            AuthError.FACEBOOK_GRAPH_PROBLEM -> showMessage(R.string.facebook_graph_problem)
            AuthError.NEW_USER_ERROR -> showMessage(R.string.facebook_new_user_problem)
            else -> {
            }
        }
    }

    /**
     * Every message in this activity goes through here as a long snackbar anchored in
     * snackBarContainer.
     */
    override fun showMessage(resId: Int) {
        Snackbar.make(findViewById<RelativeLayout>(R.id.snackBarContainer), resId, Snackbar.LENGTH_LONG).show()
    }

    override fun provideAnalyticsId(): Int = 0

    /**
     * Ties the CoroutineScope interface to the MainScope field, so cancel() in onDestroy stops
     * everything launched here.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * With clearBackStack, entries are popped until only the start fragment's entry is left; then
     * the new fragment replaces the container and is added to the back stack.
     */
    override fun navigate(fragment: Fragment, clearBackStack: Boolean, commitNow: Boolean) {

        if (clearBackStack) {
            while (supportFragmentManager.backStackEntryCount != 1) {
                supportFragmentManager.popBackStackImmediate()
            }
        }

        val activeFragments = supportFragmentManager.beginTransaction()

        activeFragments.replace(R.id.container, fragment).addToBackStack(null).commitAllowingStateLoss()
    }

    /**
     * Finishing triggers onDestroy, which applies the stored language.
     */
    override fun onLanguageSelected(lang: LanguageOption) {
        this.lang = lang
        finish()
    }

    /**
     * On an accepted social account result, the terms list is read with the key from TermsFeature
     * and passed to statusEvents before progress shows.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_SOCIAL_ACCOUNT && resultCode == RESULT_OK) {
            data?.let {
                val terms =
                        it.getParcelableArrayListExtra<StatementType>(getFeature(TermsFeature::class.java).getResultKey())
                terms?.let { trms -> viewModel.statusEvents(trms) }
            }

            showProgress(true)
        }

        // Every result, whatever its request code, is passed to each provider so that it can
        // finish its own sign-in flow.
        for (provider in socialProviders) {
            provider.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * With more than one entry a fragment is popped; at the start fragment alone the application
     * closes instead of leaving an empty container.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 1) supportFragmentManager.popBackStack()
        else closeApplication()
    }
}
