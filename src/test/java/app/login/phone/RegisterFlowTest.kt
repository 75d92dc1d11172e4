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
import app.device.startStandInAccountServer
import app.events2.EventBus
import app.feature.terms.TermsFeature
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
import pl.lorletix.libraries.network.model.bigdata.StatementType
import standin.StandInServer

/**
 * Job 4 (register a new account) through the account screen's steps against the server stand-in:
 * e-mail (format checked here, then free on the server), password (6 to 64 characters), phone (a
 * Polish number or none), the registration terms, then the account is made and the user is logged in.
 * An e-mail that already has an account is sent to the log-in step instead (job 2 on the same screen).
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
        step().requireView().findViewById<View>(R.id.laterButton).performClick()

        // The terms screen answers with the statements ticked (its own test: SignInTermsActivityTest).
        val terms = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SignInTermsActivity::class.java.name,
            activity.packageManager.resolveActivity(terms.intent, 0)!!.activityInfo.name)
        val ticked = arrayListOf(StatementType.NEW_PELNODEX_MAIN_V5, StatementType.NEW_PELNODEX_PRIVACY_POLICY_V2)
        shadowOf(activity).receiveResult(terms.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra(TermsFeature().getResultKey(), ticked))
        awaitMain { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(AppStates.getAppState().isLoggedIn)
        // The account the stand-in made is the one saved.
        assertEquals("ola@example.org", UserAccountStore.getEmail())
        assertTrue(UserAccountStore.getUserId() > 0)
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
