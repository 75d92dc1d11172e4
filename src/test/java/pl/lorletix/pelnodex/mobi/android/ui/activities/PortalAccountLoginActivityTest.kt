package pl.lorletix.pelnodex.mobi.android.ui.activities

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.Signature
import android.os.IBinder
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import app.auth.register.RegisterCallback
import app.auth.register.RegisterModel
import app.auth.register.RegisterNormalClient
import app.auth.register.RegistrationStatus
import app.config.build.UserAccountStore
import app.device.awaitMain
import app.device.installAppEnvironment
import app.device.startStandInAccountServer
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
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import pl.lorletix.pelnodex.mobi.android.R
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkService
import pl.lorletix.pelnodex.mobi.android.services.newlogin.service.PortalAccountService
import pl.lorletix.pelnodex.mobi.android.services.newlogin.view.activity.RegisterActivity
import standin.StandInServer

/**
 * The older portal account screens on PortalAccountService: a login with nick and password, a registration (the
 * older path) and an account with a nick alone (use without registration) go to the main server stand-in; once
 * it accepts, the user is stored and the screen closes with RESULT_OK. A nick that is taken brings free ones to
 * choose from.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PortalAccountLoginActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    private lateinit var account: ServiceController<PortalAccountService>
    private lateinit var hub: ServiceController<NetworkService>

    @Before
    fun setUp() {
        app.installAppEnvironment(loggedIn = false, nick = "", deviceId = 7L, userId = 0L, uptime = 1L)
        server = app.startStandInAccountServer()
        // The account store is one per process: each test starts without a signed-in user.
        UserAccountStore.clearSession()
        App.context = app
        AppStates.setAppState(AppStateManager.getInstance())
        // A stored user is handed to the car SDK's sync, as BaseApplication registers it.
        startKoin { androidContext(app); modules(IxnobexModule.getModules(app)) }
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "pl.lorletix.pelnodex.mobi.android.FacebookInitProvider")
        // An installed app is signed (the login screen logs its key hash for Facebook).
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("0a0b"))
        // The host's part: the screens bind the account service, which binds the network hub, and Android hands each
        // its binder.
        hub = Robolectric.buildService(NetworkService::class.java).create()
        bind(NetworkService::class.java, hub.get().onBind(null))
        account = Robolectric.buildService(PortalAccountService::class.java).create()
        bind(PortalAccountService::class.java, account.get().onBind(null))
    }

    private fun bind(service: Class<*>, binder: IBinder) {
        val intent = Intent(app, service)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, binder)
    }

    @After
    fun tearDown() {
        account.destroy()
        hub.destroy()
        UserAccountStore.clearSession()
        stopKoin()
        server.stop()
    }

    @Test
    fun aKnownNickAndPasswordLogIn() {
        val registered = ArrayList<RegisterModel>()
        RegisterNormalClient(object : RegisterCallback {
            override fun onResult(model: RegisterModel) {
                registered.add(model)
            }
        }).register("ola@example.org", "haslo1", "ola", emptyList(), null)
        awaitMain { registered.isNotEmpty() }
        assertEquals(RegistrationStatus.OK, registered.single().status)

        val screen = Robolectric.buildActivity(PortalAccountLoginActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.login_input_nick).setText("ola")
        screen.findViewById<EditText>(R.id.login_input_password).setText("haslo1")
        screen.findViewById<View>(R.id.login_accept_button).performClick()

        awaitMain { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("ola", UserAccountStore.getNick())
        assertTrue(UserAccountStore.isLoggedIn())
    }

    @Test
    fun aRegistrationLogsInWithTheNewAccount() {
        val screen = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.register_input_nick).setText("kierowca7")
        screen.findViewById<EditText>(R.id.register_input_email).setText("kierowca7@example.org")
        screen.findViewById<EditText>(R.id.register_input_password).setText("haslo7")
        screen.findViewById<EditText>(R.id.register_input_password_2).setText("haslo7")
        screen.findViewById<CheckBox>(R.id.register_checkbox_conditions).isChecked = true
        screen.findViewById<View>(R.id.register_accept_button).performClick()

        awaitMain { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("kierowca7", UserAccountStore.getNick())
        assertEquals("kierowca7@example.org", UserAccountStore.getEmail())
    }

    @Test
    fun aNickAloneMakesAnAccountAndATakenOneBringsFreeNicks() {
        val first = Robolectric.buildActivity(PortalAccountNickActivity::class.java).setup()
        val screen = first.get()
        val nick = screen.findViewById<AutoCompleteTextView>(R.id.register_input_nick)
        screen.findViewById<CheckBox>(R.id.register_checkbox_conditions).isChecked = true
        nick.setText("ola")
        screen.findViewById<View>(R.id.register_accept_button).performClick()
        awaitMain { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("ola", UserAccountStore.getNick())
        first.pause().stop().destroy()

        val again = Robolectric.buildActivity(PortalAccountNickActivity::class.java).setup().get()
        again.findViewById<CheckBox>(R.id.register_checkbox_conditions).isChecked = true
        val taken = again.findViewById<AutoCompleteTextView>(R.id.register_input_nick)
        taken.setText("ola")
        again.findViewById<View>(R.id.register_accept_button).performClick()
        awaitMain { taken.adapter.count > 0 }
        assertEquals("ola1", taken.adapter.getItem(0))
        assertFalse(again.isFinishing)
    }
}
