package app.action.shortcut

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.widget.Button
import androidx.fragment.app.DialogFragment
import app.accessibility.SimpleDialogFragment
import app.account.ProfileEditStatus
import app.auth.login.PasswordRemindPresenter
import app.auth.login.PasswordRemindStatus
import app.auth.login.StatusCallback
import app.device.awaitMain
import app.device.installAppEnvironment
import app.device.startStandInAccountServer
import app.login2.LoginAction
import app.login4.LoginError
import app.login4.LoginModelCallback
import app.login4.LoginResult2
import app.login4.LoginStartApp
import app.network.KotlinNetwork
import app.network.login.RegistrationRequestMessage
import app.network.login.RegistrationResponseMessage
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.features.login.R
import pl.lorletix.features.login.reset.ResetPasswordActivity
import standin.StandInServer

/**
 * Password reset against the server stand-in: a reminded account gets a reset token; the mail's link (host
 * login.app.example) opens the reset screen with it; the screen sends a new password only when it is long
 * enough and typed twice alike, and after that the account logs in with the new password.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResetPasswordLinkTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = false, nick = "", deviceId = 0L, userId = 0L, uptime = 1L)
        server = app.startStandInAccountServer()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aRemindedAccountSetsANewPasswordThroughTheMailLink() = runBlocking {
        val registered = KotlinNetwork.createReceiver(RegistrationRequestMessage("ola@example.org", "haslo1", "ola"))
            .receive<RegistrationResponseMessage>().response!!
        assertEquals(ProfileEditStatus.OK, registered.status)
        val reminded = mutableListOf<PasswordRemindStatus>()
        PasswordRemindPresenter(object : StatusCallback {
            override fun onStatus(passwordRemindStatus: PasswordRemindStatus) {
                reminded += passwordRemindStatus
            }
        }).remind("ola@example.org")
        awaitMain { reminded.isNotEmpty() }
        assertEquals(PasswordRemindStatus.OK, reminded.single())

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val link = Uri.parse("https://login.app.example/reset?token=" + server.resetToken("ola@example.org"))
        DeepLinkRoute.fromUri(link).startAction(host, link)
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(ResetPasswordActivity::class.java.name, opened.component!!.className)

        val screen = Robolectric.buildActivity(ResetPasswordActivity::class.java, opened).setup().get()
        screen.findViewById<TextInputEditText>(R.id.passwdEditText).setText("nowe-haslo")
        screen.findViewById<TextInputEditText>(R.id.passwd2EditText).setText("nowe-haslo")
        screen.findViewById<Button>(R.id.saveButton).performClick()
        fun dialog() = screen.supportFragmentManager.findFragmentByTag(SimpleDialogFragment.TAG) as DialogFragment?
        awaitMain { dialog() != null }
        assertEquals(screen.getString(R.string.reset_passwd_success_title), dialog()!!.requireArguments().getString("SimpleDialogFragment.TITLE"))

        val logins = mutableListOf<LoginResult2>()
        val login = LoginStartApp(object : LoginModelCallback {
            override fun onNewLoginModel(model: LoginResult2) {
                logins += model
            }
        }, RuntimeEnvironment.getApplication())
        login.login("ola@example.org", "haslo1")
        login.login("ola@example.org", "nowe-haslo")
        assertEquals(listOf(LoginError.PASSWORD_WRONG, LoginError.OK), logins.map { it.status })
    }

    @Test
    fun aShortOrMistypedPasswordIsRefusedAtItsField() {
        val intent = LoginAction().buildResetPasswordIntent(RuntimeEnvironment.getApplication(), "t0k3n")
        val screen = Robolectric.buildActivity(ResetPasswordActivity::class.java, intent).setup().get()
        fun type(first: String, second: String) {
            screen.findViewById<TextInputEditText>(R.id.passwdEditText).setText(first)
            screen.findViewById<TextInputEditText>(R.id.passwd2EditText).setText(second)
            screen.findViewById<Button>(R.id.saveButton).performClick()
        }
        val first = screen.findViewById<TextInputLayout>(R.id.passwdEditLayout)
        val second = screen.findViewById<TextInputLayout>(R.id.passwd2EditLayout)

        type("abc12", "abc12")
        assertEquals(screen.getString(R.string.passwd_requirement), first.error)
        assertNull(second.error)

        type("abc123", "abc124")
        assertNull(first.error)
        assertEquals(screen.getString(R.string.passwds_not_match), second.error)
    }
}
