package pl.lorletix.features.login

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import app.device.awaitMain
import app.device.installAppEnvironment
import app.device.startStandInAccountServer
import app.login.phone.RegisterPhoneFragment
import app.login.viewmodel.LoginViewModel
import app.login2.AuthType
import com.facebook.internal.FacebookInitProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.StandInServer

/**
 * Job 3 (social sign-in) on the account screen: the sign-in providers the build holds are offered
 * (Google and Facebook; their services are stand-ins here), and a provider's token for an account
 * the auth server does not know (it answers 404) sends the user on to registration with that token,
 * at the phone step; nothing is logged in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountStartSocialSignInTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = false, nick = "", deviceId = 0L, userId = 0L, uptime = 1L)
        server = app.startStandInAccountServer()
        // The host's part: Android creates the manifest's providers at process start.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "pl.lorletix.pelnodex.mobi.android.FacebookInitProvider")
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun unknownSocialAccountGoesOnToRegistration() {
        val activity = Robolectric.buildActivity(AccountStartActivity::class.java).setup().get()
        val google = activity.getSocialOptions().single { it.authType == AuthType.GOOGLE_SIGN_IN }
        assertEquals(listOf(AuthType.GOOGLE_SIGN_IN, AuthType.FACEBOOK), activity.getSocialOptions().map { it.authType })

        // What the Google provider reports once its sign-in returns a token.
        google.listener!!.onSuccessToken("google-id-token", "ola@example.org", AuthType.GOOGLE_SIGN_IN)
        awaitMain { activity.supportFragmentManager.findFragmentById(R.id.container) is RegisterPhoneFragment }

        assertEquals(RegisterPhoneFragment::class.java, activity.supportFragmentManager.findFragmentById(R.id.container)!!.javaClass)
        val viewModel = ViewModelProvider(activity).get(LoginViewModel::class.java)
        assertEquals("google-id-token", viewModel.nick.value)
        assertEquals(AuthType.GOOGLE_SIGN_IN, viewModel.authType.value)
        assertFalse(activity.isFinishing)
    }
}
