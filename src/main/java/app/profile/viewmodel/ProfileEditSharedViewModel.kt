/*
 * Keeps two account LiveData values seeded from UserAccountStore, and sends password-reminder
 * requests. updateEmail and updatePassword store a new value and then launch updateAccount in
 * viewModelScope. updateAccount clears ProtoCache and logs in again according to the stored
 * account type; its callbacks save the returned user. The reminder dialog's positive action calls
 * PasswordRemindPresenter, and the resulting status becomes a string resource posted once on
 * messageResource.
 */
package app.profile.viewmodel

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.accessibility.SimpleDialogFragment
import app.auth.login.PasswordRemindPresenter
import app.auth.login.PasswordRemindStatus
import app.auth.login.StatusCallback
import app.config.build.UserAccountStore
import app.login2.AuthType
import app.login4.LoginModelCallback
import app.login4.LoginResult2
import app.login4.LoginSocialCallback
import app.login4.LoginSocialModel
import app.login4.LoginStartApp
import app.proto.cache.ProtoCache
import app.util2.SingleEvent
import kotlinx.coroutines.launch
import pl.lorletix.features.profile.R

class ProfileEditSharedViewModel : ViewModel() {
    private val mutableLoginEmail = MutableLiveData<String>()

    /**
     * Starts from UserAccountStore.getPassword(), and updatePassword writes into it; for EMAIL accounts
     * it is the second argument of login.
     */
    val loginEmail: LiveData<String> = mutableLoginEmail

    private val mutableReminderEmail = MutableLiveData<String>()
    val reminderEmail: LiveData<String> = mutableReminderEmail

    /**
     * Receives the string resource chosen for each reminder status; observers treat it as a
     * one-shot message.
     */
    val messageResource = SingleEvent<Int>()

    /**
     * Kotlin runs property initializers and init blocks in declaration order. This block must stay
     * below both LiveData fields it fills.
     */
    init {
        initEmails()
    }

    private fun initEmails() {
        mutableLoginEmail.value = UserAccountStore.getPassword()
        mutableReminderEmail.value = UserAccountStore.getEmail()
    }

    /**
     * Every status not listed falls back to the same network error message as NETWORK_ERROR.
     */
    private val passwordReminderSender = PasswordRemindPresenter(object : StatusCallback {
        override fun onStatus(status: PasswordRemindStatus) {
            messageResource.post(
                when (status) {
                    PasswordRemindStatus.OK -> R.string.send_reminder_to_email
                    PasswordRemindStatus.LOGIN_WRONG -> R.string.wrong_login
                    PasswordRemindStatus.USER_IS_SOCIAL -> R.string.account_created_by_social
                    PasswordRemindStatus.NETWORK_ERROR -> R.string.network_error_try_again_later
                    else -> R.string.network_error_try_again_later
                }
            )
        }
    })

    private fun sendPasswordReminder() {
        // A missing reminder email is sent as an empty string rather than skipping the request.
        passwordReminderSender.remind(reminderEmail.value ?: "")
    }

    /**
     * The cache is cleared before logging in again. EMAIL accounts pass reminderEmail then
     * loginEmail to login. The social types reuse the stored social token. Any other account type
     * does nothing, so no user is saved.
     */
    suspend fun updateAccount(context: Context) {
        ProtoCache.clearAll()
        val loginModelCallback = object : LoginModelCallback, LoginSocialCallback {

            // Saves the user together with the current loginEmail value; nothing is saved when the
            // result has no user.
            override fun onNewLoginModel(model: LoginResult2) {
                model.user?.let {
                    UserAccountStore.saveUser(
                        it,
                        loginEmail.value.toString()
                    )
                }
            }

            // Social logins keep the previously stored social token rather than one from the
            // result.
            override fun onNewLoginSocial(model: LoginSocialModel) {
                model.user?.let { UserAccountStore.saveUser(it, token = UserAccountStore.getSocialToken()) }
            }
        }
        val loginStartApp = LoginStartApp(loginModelCallback, context)
        val authType = AuthType.fromOrdinal(UserAccountStore.getAccountType())
        when (authType) {
            AuthType.EMAIL -> loginStartApp.login(
                reminderEmail.value.toString(),
                loginEmail.value.toString()
            )

            AuthType.FACEBOOK,
            AuthType.GOOGLE_OLD,
            AuthType.GOOGLE_SIGN_IN,
            AuthType.HUAWEI_ID -> loginStartApp.loginSocial(
                authType = authType,
                token = UserAccountStore.getSocialToken()
            )

            else -> {}
        }
    }

    /**
     * The current reminderEmail is formatted into the message. Sending uses whatever reminderEmail
     * holds at the moment the button is pressed.
     */
    fun showPasswordReminderDialog(activity: AppCompatActivity) {
        val simpleDialogBuilder = SimpleDialogFragment.Builder(activity)
        simpleDialogBuilder.setTitle(R.string.password_reminder_title)
        val dialogMessage = activity.getString(R.string.password_reminder_message, reminderEmail.value)
        simpleDialogBuilder.message = dialogMessage
        simpleDialogBuilder.setPositiveBtnText(R.string.send_link)
        simpleDialogBuilder.setNegativeBtnText(R.string.cancel)
        simpleDialogBuilder.setPositiveAction { sendPasswordReminder() }
        simpleDialogBuilder.setNegativeAction { it.dismiss() }
        simpleDialogBuilder.build().showIn(activity.supportFragmentManager)
    }


    /**
     * The value is set before launching so updateAccount reads the new email when it logs in.
     */
    fun updateEmail(context: Context, email: String) {
        mutableReminderEmail.value = email
        viewModelScope.launch {
            updateAccount(context)
        }
    }

    /**
     * Writes into loginEmail, which updateAccount passes as the second login argument for EMAIL
     * accounts and saves with the user.
     */
    fun updatePassword(context: Context, password: String) {
        mutableLoginEmail.value = password
        viewModelScope.launch {
            updateAccount(context)
        }
    }
}
