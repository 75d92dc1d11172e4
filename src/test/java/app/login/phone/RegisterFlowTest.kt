package app.login.phone

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.config.build.UserAccountStore
import app.device.awaitMain
import app.device.installAppEnvironment
import app.device.installStoredActivation
import app.device.startStandInAccountServer
import app.events2.EventBus
import app.login.remind.LoginFragment
import app.network.KotlinNetwork
import app.network.login.RegistrationRequestMessage
import app.network.login.RegistrationResponseMessage
import app.state.store.AppStateManager
import app.state2.AppStates
import com.facebook.internal.FacebookInitProvider
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import me.ixnobex.sdk.di.IxnobexModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowDialog
import pl.lorletix.features.login.AccountStartActivity
import pl.lorletix.features.login.R
import pl.lorletix.features.terms.impl.signin.SignInTermsActivity
import standin.StandInServer

/**
 * Register a new account through the account screen's steps against the server stand-in:
 * e-mail (format checked here, then free on the server), password (6 to 64 characters), phone (a
 * Polish number or none; one typed is saved on the server), the registration terms, then the account is made and
 * the user is logged in.
 * An e-mail that already has an account is sent to the log-in step instead (log in on the same screen).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegisterFlowTest {

    private lateinit var server: StandInServer
    private lateinit var activity: AccountStartActivity

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = false, nick = "", deviceId = 0L, userId = 0L, uptime = 1L)
        server = app.startStandInAccountServer()
        app.installStoredActivation()
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "pl.lorletix.pelnodex.mobi.android.FacebookInitProvider")
        // What App.onCreate sets and BaseApplication registers: the app state and the beacon SDK's modules.
        AppStates.setAppState(AppStateManager.getInstance())
        startKoin { androidContext(app); modules(IxnobexModule.getModules(app)) }
        activity = Robolectric.buildActivity(AccountStartActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        // The state manager, the account store and the event bus are one per process: the next
        // test starts logged out.
        AppStateManager.getInstance().setLoggedIn(false)
        UserAccountStore.clearSession()
        EventBus.clearAll()
        stopKoin()
        server.stop()
    }

    private fun step(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.container)!!

    private fun enter(input: Int, text: String) {
        step().requireView().findViewById<EditText>(input).setText(text)
        step().requireView().findViewById<View>(if (step() is LoginFragment) R.id.loginButton else R.id.nextButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun error(layout: Int) = step().requireView().findViewById<TextInputLayout>(layout).error?.toString()

    @Test
    fun registersThroughEachStepAndLogsIn() {
        step().requireView().findViewById<View>(R.id.registerButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        enter(R.id.emailInput, "ola@example")
        assertEquals(activity.getString(R.string.invalid_email), error(R.id.emailInputLayout))
        enter(R.id.emailInput, "ola@example.org")
        awaitMain { step() is RegisterPasswordFragment }

        enter(R.id.passwordInput, "haslo")
        assertNotNull(error(R.id.passwordInputLayout))
        enter(R.id.passwordInput, "haslo1")
        assertTrue(step() is RegisterPhoneFragment)

        step().requireView().findViewById<EditText>(R.id.phoneInput).setText("+4912345678")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(step().requireView().findViewById<View>(R.id.nextButton).isEnabled)
        step().requireView().findViewById<EditText>(R.id.phoneInput).setText("600100200")
        shadowOf(Looper.getMainLooper()).idle()
        step().requireView().findViewById<View>(R.id.nextButton).performClick()

        // The terms screen, before log-in: the user ticks all and creates the account there.
        val terms = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SignInTermsActivity::class.java.name,
            activity.packageManager.resolveActivity(terms.intent, 0)!!.activityInfo.name)
        val termsScreen = Robolectric.buildActivity(SignInTermsActivity::class.java,
            Intent(terms.intent).setClass(activity, SignInTermsActivity::class.java)).setup().get()
        termsScreen.findViewById<View>(pl.lorletix.features.terms.R.id.termsAllText).performClick()
        termsScreen.findViewById<View>(pl.lorletix.features.terms.R.id.submitButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Activity.RESULT_OK, shadowOf(termsScreen).resultCode)
        shadowOf(activity).receiveResult(terms.intent, Activity.RESULT_OK, shadowOf(termsScreen).resultIntent)
        awaitMain { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(AppStates.getAppState().isLoggedIn)
        // The account the stand-in made is the one saved.
        assertEquals("ola@example.org", UserAccountStore.getEmail())
        assertTrue(UserAccountStore.getUserId() > 0)
        // The phone number typed is saved on the server once the account is made.
        awaitMain { server.phoneOf("ola@example.org")?.filter { it.isDigit() } == "600100200" }
        assertEquals("600100200", server.phoneOf("ola@example.org")!!.filter { it.isDigit() })
    }

    @Test
    fun aRegisteredEmailIsSentToLogInThere() = runBlocking {
        val registered = KotlinNetwork.createReceiver(RegistrationRequestMessage("ola@example.org", "haslo1", "ola"))
            .receive<RegistrationResponseMessage>().response!!
        step().requireView().findViewById<View>(R.id.registerButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        enter(R.id.emailInput, "ola@example.org")
        awaitMain { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The log-in step, with the address already in.
        assertTrue(step() is LoginFragment)
        assertEquals("ola@example.org", step().requireView().findViewById<EditText>(R.id.loginInputNick).text.toString())
        enter(R.id.passwordInput, "haslo1")
        awaitMain { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(registered.userId, UserAccountStore.getUserId())
    }
}
