package pl.lorletix.features.login

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.config.build.UserAccountStore
import app.device.awaitMain
import app.device.installAppEnvironment
import app.device.startStandInAccountServer
import app.events2.EventBus
import app.login.phone.RegisterPhoneFragment
import app.login.viewmodel.AccountStartFragment
import app.login.viewmodel.LoginViewModel
import app.login2.AuthType
import app.state.store.AppStateManager
import app.state2.AppStates
import com.facebook.internal.FacebookInitProvider
import me.ixnobex.sdk.di.IxnobexModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.features.terms.impl.signin.SignInTermsActivity
import standin.StandInServer

/**
 * Social sign-in on the account screen: the sign-in services the build holds are offered
 * (Google, Facebook and Huawei ID; their services are stand-ins here, and without HMS Core a Huawei ID
 * sign-in fails at once). A service's token for an account the auth server does not know (it answers
 * 404) sends the user on to registration with that token: phone, terms, and the account is made; the
 * same token then logs that account in.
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
        // What App.onCreate sets and BaseApplication registers: the app state and the beacon SDK's modules.
        AppStates.setAppState(AppStateManager.getInstance())
        startKoin { androidContext(app); modules(IxnobexModule.getModules(app)) }
    }

    @After
    fun tearDown() {
        AppStateManager.getInstance().setLoggedIn(false)
        UserAccountStore.clearSession()
        EventBus.clearAll()
        stopKoin()
        server.stop()
    }

    private fun signInWithGoogle(activity: AccountStartActivity, token: String) =
        activity.getSocialOptions().single { it.authType == AuthType.GOOGLE_SIGN_IN }.listener!!
            .onSuccessToken(token, "ola@example.org", AuthType.GOOGLE_SIGN_IN)

    @Test
    fun unknownSocialAccountIsRegisteredAndLogsInAgain() {
        val activity = Robolectric.buildActivity(AccountStartActivity::class.java).setup().get()
        assertEquals(listOf(AuthType.GOOGLE_SIGN_IN, AuthType.FACEBOOK, AuthType.HUAWEI_ID),
            activity.getSocialOptions().map { it.authType })

        // What the Google service reports once its sign-in returns a token.
        signInWithGoogle(activity, "google-id-token")
        awaitMain { activity.supportFragmentManager.findFragmentById(R.id.container) is RegisterPhoneFragment }
        val viewModel = ViewModelProvider(activity).get(LoginViewModel::class.java)
        assertEquals("google-id-token", viewModel.nick.value)
        assertFalse(activity.isFinishing)

        // No phone number; the registration terms, all ticked.
        activity.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()
            .findViewById<View>(R.id.laterButton).performClick()
        val terms = shadowOf(activity).nextStartedActivityForResult
        val termsScreen = Robolectric.buildActivity(SignInTermsActivity::class.java,
            Intent(terms.intent).setClass(activity, SignInTermsActivity::class.java)).setup().get()
        termsScreen.findViewById<View>(pl.lorletix.features.terms.R.id.termsAllText).performClick()
        termsScreen.findViewById<View>(pl.lorletix.features.terms.R.id.submitButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(activity).receiveResult(terms.intent, shadowOf(termsScreen).resultCode, shadowOf(termsScreen).resultIntent)
        awaitMain { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val userId = UserAccountStore.getUserId()
        assertTrue(userId > 0)

        // Later, the same Google account signs in: the server knows it now.
        UserAccountStore.clearSession()
        val again = Robolectric.buildActivity(AccountStartActivity::class.java).setup().get()
        signInWithGoogle(again, "google-id-token")
        awaitMain { again.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(again).resultCode)
        assertEquals(userId, UserAccountStore.getUserId())
    }

    @Test
    fun huaweiIdWithoutHmsCoreShowsAnError() {
        val activity = Robolectric.buildActivity(AccountStartActivity::class.java).setup().get()
        val huawei = activity.getSocialOptions().single { it.authType == AuthType.HUAWEI_ID }

        (activity.supportFragmentManager.findFragmentById(R.id.container) as AccountStartFragment).onOptionSelected(huawei)
        shadowOf(Looper.getMainLooper()).idle()

        val message = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals(activity.getString(R.string.account_error), message.text.toString())
        assertFalse(activity.isFinishing)
    }
}
