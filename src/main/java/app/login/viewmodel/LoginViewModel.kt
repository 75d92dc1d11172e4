/*
 * Drives the sign-in and sign-up screen. It collects user input into StateLiveData fields and
 * passes login, registration, nick, email and password-reminder requests to collaborators that
 * were built with this view model as their callback. Each callback result becomes a stored value
 * plus a one-shot event. Registration starts in statusEvents: it first asks the Play
 * install-referrer service for the install referrer, then picks the email or social path from
 * authType, reading the stored fields at that moment. A successful registration sends any manually
 * entered phone number, and phone input is checked against Polish number lengths.
 */
package app.login.viewmodel

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.telephony.TelephonyManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import kotlinx.coroutines.launch
import app.log2.AppLogger
import app.login2.AuthType
import app.login4.LoginError
import app.login4.LoginModelCallback
import app.login4.LoginResult2
import app.login4.LoginSocialCallback
import app.login4.LoginSocialModel
import app.login4.LoginSocialStatus
import app.login4.LoginStartApp
import app.auth.email.EmailCallback
import app.auth.email.EmailChecker
import app.auth.email.EmailModel
import app.auth.email.EmailStatus
import app.auth.nick.NickCallback
import app.auth.nick.NickChecker
import app.auth.nick.NickModel
import app.auth.nick.NickStatus
import app.auth.login.PasswordRemindPresenter
import app.auth.login.PasswordRemindStatus
import app.auth.login.StatusCallback
import app.auth.register.RegisterCallback
import app.auth.register.RegisterModel
import app.auth.register.RegisterNormalClient
import app.auth.register.RegisterSocialModel
import app.auth.register.RegisterSocialStatus
import app.auth.register.RegistrationStatus
import app.auth.register.SocialCallback
import app.auth.register.SocialRegisterClient
import app.message.SavePhoneRequestMessage
import app.message.SavePhoneResponseMessage
import app.network.downloader.RequestSender2
import app.util2.SingleEvent
import app.util2.StateLiveData
import pl.lorletix.features.login.R
import pl.lorletix.libraries.network.model.bigdata.StatementType
import task.support.PermissionChecker

class LoginViewModel(application: Application) : AndroidViewModel(application), LoginModelCallback,
    LoginSocialCallback, RegisterCallback, NickCallback, EmailCallback, SocialCallback,
    StatusCallback {

    /**
     * When set, this number comes first in getPhoneNumber and is the number that authenticated
     * sends after a successful registration; null means no phone request is sent.
     */
    var customPhone: String? = null

    /**
     * Each collaborator receives this view model as its callback, so results come back through the
     * onResult, onStatus and onNew overrides below; onCleared releases all six.
     */
    private val loginInteractor: LoginStartApp = LoginStartApp(this, application.applicationContext)
    private val registerNormalClient: RegisterNormalClient = RegisterNormalClient(this)
    private val socialLoginInteractor: SocialRegisterClient = SocialRegisterClient(this)
    private val referrerInteractor: NickChecker = NickChecker(this)
    private val emailCheckInteractor: EmailChecker = EmailChecker(this)
    private val emailInteractor: PasswordRemindPresenter = PasswordRemindPresenter(this)
    private val socialRequestSender: RequestSender2<SavePhoneRequestMessage, SavePhoneResponseMessage> = RequestSender2()

    val nick: StateLiveData<String> = StateLiveData("")
    val authType: StateLiveData<AuthType> = StateLiveData(AuthType.EMAIL)
    /**
     * The escaped dollar makes this a literal, non-blank starting value, so registration can
     * proceed without a nick check. onResult(NickModel) overwrites it, and a null nick there
     * leaves it blank, which makes both registration paths return early.
     */
    val referrer: StateLiveData<String> = StateLiveData("\$DEFAULT")
    val password: StateLiveData<String> = StateLiveData("")
    val email: StateLiveData<String> = StateLiveData("")
    val loginModel = StateLiveData<LoginResult2?>(null)
    val socialModel = StateLiveData<LoginSocialModel?>(null)
    val loginResult = StateLiveData<RegisterModel?>(null)
    val registerSocialModel = StateLiveData<RegisterSocialModel?>(null)

    val loginEvents = SingleEvent<LoginError>()
    val referrerEvents = SingleEvent<NickStatus>()
    val emailCheckEvents = SingleEvent<EmailStatus>()
    val loginStatus = SingleEvent<RegistrationStatus>()
    val socialStatus = SingleEvent<RegisterSocialStatus>()
    val socialEvents = SingleEvent<LoginSocialStatus>()
    val signupStatus = SingleEvent<PasswordRemindStatus>()

    val statements = StateLiveData<List<StatementType>>(ArrayList())
    val phoneError = StateLiveData<Int?>(null)

    fun logIn(nickOrEmail: String, password: String) {
        viewModelScope.launch {
            loginInteractor.login(nickOrEmail, password)
        }
    }

    /**
     * The social token is stored in nick, and registerSocial later sends it as its first argument.
     * The authType set here decides which registration path statusEvents takes.
     */
    fun logInSocial(token: String, email: String, authType: AuthType) {
        this.nick.value = token
        this.email.value = email
        this.authType.value = authType
        viewModelScope.launch {
            loginInteractor.loginSocial(authType, token)
        }
    }

    /**
     * Passing null keeps the statements already stored. The referrer lookup is asynchronous, so
     * registration uses whatever email, password, nick and referrer hold when the callback runs,
     * not their values at this call.
     */
    fun statusEvents(statements: List<StatementType>? = null) {
        if (statements != null) {
            this.statements.value = statements
        }

        handleReferrerUrl()
    }

    private fun handleReferrerUrl() {
        fetchInstallReferrer {
            if (authType.value == AuthType.EMAIL) {
                registerNormal(it)
            } else {
                registerSocial(it)
            }
        }
    }

    /**
     * Spaces are stripped first, and the character rule is checked before the length rule, so
     * phoneError holds the first failing message id or null. For example, "+48 123 456 789"
     * becomes "+48123456789" (12 characters starting with +48) and clears the error.
     * "+49123456789" passes the character rule but gets the length message. An empty string passes
     * the character rule and fails the length rule.
     */
    fun validatePhone(phoneNumber: String) {
        phoneError.value =
            phoneNumber.replace(" ", "").let {
                when {
                    !isValidPhoneCharacters(it) ->
                        R.string.logged_in_number_characters_unallowed
                    !isPolishPhoneLength(it) ->
                        R.string.logged_in_number_polish_length
                    else -> null
                }
            }
    }

    fun checkEmail(email: String) {
        emailInteractor.remind(email)
    }

    fun checkEmailAvailability(email: String) {
        emailCheckInteractor.check(email)
    }

    fun checkNickAvailability(nick: String) {
        referrerInteractor.checkNick(nick, email.value)
    }

    /**
     * The status is posted for every result, but the phone number is sent only on
     * RegistrationStatus.OK.
     */
    override fun onResult(model: RegisterModel) {
        loginResult.value = model
        loginStatus.post(model.status)

        if (model.status == RegistrationStatus.OK)
            authenticated()
    }

    override fun onResult(model: NickModel) {
        referrer.value = model.nick ?: ""
        referrerEvents.post(model.status)
    }

    override fun onStatus(status: PasswordRemindStatus) {
        signupStatus.post(status)
    }

    override fun onResult(model: EmailModel) {
        email.value = model.email ?: ""
        emailCheckEvents.post(model.status)
    }

    /**
     * Unlike onResult(RegisterModel), authenticated runs here before the model and status are
     * published.
     */
    override fun onResult(model: RegisterSocialModel) {
        if (model.status == RegisterSocialStatus.OK) {
            authenticated()
        }

        registerSocialModel.value = model
        socialStatus.post(model.status)
    }

    /**
     * Builds a fresh client on every call. The listener ends the connection and calls postAction
     * once per finished setup, passing null whenever the referrer could not be read.
     */
    private fun fetchInstallReferrer(context: Context = getApplication(), postAction: (url: String?) -> Unit) {
        val referrerClient = InstallReferrerClient.newBuilder(context).build()

        referrerClient.startConnection(ReferrerClientListener(referrerClient, postAction))
    }

    /**
     * Returns false without sending anything when email, referrer or password is blank or no
     * statements are stored. After the register request, setRegisterToken is launched on
     * viewModelScope with the same email and password.
     */
    private fun registerNormal(urlReferrer: String?): Boolean {
        if (email.value.isBlank() || referrer.value.isBlank() ||
                statements.value.isEmpty() || password.value.isBlank()) {
            return false
        }

        registerNormalClient.register(
            email.value, password.value, referrer.value,
            statements.value, urlReferrer
        )

        viewModelScope.launch {
            loginInteractor.setRegisterToken(email.value, password.value)
        }
        return true
    }

    /**
     * The social path needs no password. The ordinal of authType is sent, so reordering the
     * AuthType constants changes the value passed to registerSocial.
     */
    private fun registerSocial(urlReferrer: String?): Boolean {
        if (nick.value.isBlank() || referrer.value.isBlank() || statements.value.isEmpty()
        ) {
            return false
        }

        socialLoginInteractor.registerSocial(
            nick.value,
            referrer.value,
            authType.value.ordinal,
            statements.value,
            urlReferrer
        )
        return true
    }

    // Sends the manually entered phone number once the user is signed in
    private fun authenticated() {
        customPhone?.let {
            socialRequestSender.send(SavePhoneRequestMessage().apply {
                phone = it
            })
        }
    }

    /**
     * Each collaborator holds this view model as its callback, so each one is released here when
     * the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        loginInteractor.destroy()
        registerNormalClient.release()
        socialLoginInteractor.release()
        referrerInteractor.release()
        emailCheckInteractor.dispose()
        emailInteractor.cancel()
    }

    override fun onNewLoginModel(model: LoginResult2) {
        loginEvents.post(model.status)

        loginModel.value = model
    }

    override fun onNewLoginSocial(model: LoginSocialModel) {
        socialModel.value = model
        socialEvents.post(model.status)
    }

    /**
     * The pattern also accepts the empty string. Otherwise it requires an optional leading plus
     * followed only by digits, so any letter, dash or parenthesis fails.
     */
    private fun isValidPhoneCharacters(phone: String) = "^$|\\+?[0-9]+".toRegex().matches(phone)

    /**
     * Accepts exactly two forms: "+48" followed by nine more characters (12 in total), or nine
     * characters with no leading plus. A number such as "+1234567890" fails because it has a plus
     * but not the +48 prefix.
     */
    private fun isPolishPhoneLength(phoneNumber: String): Boolean {
        return (phoneNumber.take(3) == "+48" && phoneNumber.length == 12) || (!phoneNumber.take(1).equals("+") && phoneNumber.length == 9)
    }

    @SuppressLint("MissingPermission")
    fun getPhoneNumber(context: Context): String {
        // A manually entered number wins over anything the device reports.
        customPhone?.apply { return this }

        // When PermissionChecker approves the three phone permissions, the SIM line number is
        // read, with an empty string if the telephony service returns null. Otherwise only the SIM
        // country's dialing prefix is returned, so the caller gets at least a starting value for
        // input.
        return if (PermissionChecker.hasPermissions(
                context,
                *arrayOf(
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_PHONE_NUMBERS,
                    Manifest.permission.READ_SMS
                )
            )
        ) {
            val telephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            telephonyManager.line1Number ?: ""
        } else {
            getSimCountryPrefix(context)
        }
    }

    // Looks up the dialing prefix for the SIM's country in the "prefix,ISO" resource list
    private fun getSimCountryPrefix(context: Context): String {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val isoCode = telephonyManager.simCountryIso.uppercase()
        val prefixes = context.resources.getStringArray(R.array.CountryCodes)

        // Each entry's second field is trimmed and compared with the upper-cased SIM ISO code. The
        // first match returns "+" plus its first field, and an unmatched code gives an empty
        // string.
        for (s in prefixes) {
            val item = s.split(",")
            if (item[1].trim() == isoCode.trim()) {
                return "+${item[0]}"
            }
        }

        return ""
    }

    private class ReferrerClientListener(
        private val referrerClient: InstallReferrerClient,
        private val postAction: (url: String?) -> Unit
    ) : InstallReferrerStateListener {

        /**
         * Only logs. postAction is not called here, so a disconnect by itself starts no
         * registration.
         */
        override fun onInstallReferrerServiceDisconnected() {
            AppLogger.logDebug("Install Referrer: Service disconnected.")
        }

        override fun onInstallReferrerSetupFinished(responseCode: Int) {
            when (responseCode) {
                InstallReferrerClient.InstallReferrerResponse.OK -> {
                    // The details are read before endConnection, because the client cannot be
                    // queried once the connection has ended.
                    val referrer = referrerClient.installReferrer
                    referrerClient.endConnection()
                    postAction(referrer.installReferrer)
                }

                InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                    AppLogger.logDebug("Install Referrer: Connection couldn't be established.")
                    referrerClient.endConnection()
                    postAction(null)
                }

                InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                    AppLogger.logDebug("Install Referrer API not available on the current Play Store app.")
                    referrerClient.endConnection()
                    postAction(null)
                }

                else -> {
                    // Any other response code is handled like an unavailable service: the
                    // connection is closed and registration still proceeds with a null referrer.
                    referrerClient.endConnection()
                    postAction(null)
                }
            }
        }
    }

}
