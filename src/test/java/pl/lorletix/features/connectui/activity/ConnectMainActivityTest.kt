package pl.lorletix.features.connectui.activity

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import app.connect.dashboard.BluetoothConnectFragment
import app.connect.dashboard.ConnectFragment
import app.device.awaitMain
import app.device.installAppEnvironment
import app.device.startLoggedInStandIn
import app.connect.dashboard.ConnectViewModel
import pl.lorletix.features.connectui.dashboard.connected.ConnectStartedFragment
import pl.lorletix.features.connectui.dashboard.connect.ConnectStartFragment
import pl.lorletix.features.connectui.dashboard.steps.ObdStepsActivity
import app.config.build.UserAccountStore
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.dashboard.profile.DashboardProfile
import app.dashboard.profile.Statement2
import app.rules.TermsStatementsHelper
import connect.stepone.StepOneFragment
import obd.connect.steptwo.ObdStepTwoFragment
import android.widget.TextView
import pl.lorletix.libraries.network.model.bigdata.StatementType
import androidx.lifecycle.ViewModelProvider
import app.device.openAppContext
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.features.connectui.R

/**
 * OBD connect: on Android 12+ the connect screen first asks for the nearby-devices permissions the
 * adapter needs; once they are answered it loads the car's connect state, and a car with Connect opens its screen.
 * A driver with no car yet adds the adapter step by step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConnectMainActivityTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        app.installAppEnvironment(loggedIn = true, nick = "driver", deviceId = 7L, userId = 11L, uptime = 0L)
    }

    @After
    fun tearDown() = server.stop()

    private lateinit var server: standin.StandInServer

    @Test
    fun theAdapterPermissionsAreAskedForBeforeTheCarStateLoads() {
        server = app.startLoggedInStandIn()
        // The signed-in user (id 0) has a car with the Connect adapter.
        server.addCar(0L, "Skoda", "Fabia", 0L, 0L)
        server.startConnect(0L)
        // A new user's first open: the Connect screen has not synchronised yet.
        AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.OBD_SYNCHRO_FINISHED, false)
        val screen = Robolectric.buildActivity(ConnectMainActivity::class.java).setup().get()
        val fragments = screen.supportFragmentManager
        assertTrue(fragments.findFragmentById(R.id.content_frame) is BluetoothConnectFragment)

        screen.findViewById<View>(R.id.nextButton).performClick()
        val asked = shadowOf(screen).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN), asked.requestedPermissions)
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        shadowOf(Looper.getMainLooper()).idle()

        val connect = fragments.findFragmentByTag("ConnectFragment") as? ConnectFragment
        assertNotNull(connect)
        // The car state's answer is awaited here, so that it can't reach the test that runs next.
        val model = ViewModelProvider(connect!!).get(ConnectViewModel::class.java)
        awaitMain { model.modelData.value != null }
        // The car's Connect screen opens and fetches the car's last days (its first synchronisation).
        awaitMain { connect.childFragmentManager.findFragmentById(R.id.connect_frame) is ConnectStartedFragment }
        assertTrue(connect.childFragmentManager.findFragmentById(R.id.connect_frame) is ConnectStartedFragment)
        awaitMain { AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey2.OBD_SYNCHRO_FINISHED) }
        assertTrue(AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey2.OBD_SYNCHRO_FINISHED))
    }

    @Test
    fun aDriverWithoutACarAddsTheAdapterStepByStep() {
        server = app.startLoggedInStandIn()
        UserAccountStore.saveUserProfile(DashboardProfile().apply {
            statements = listOf(StatementType.NEW_PELNODEX_MAIN_V5, TermsStatementsHelper.privacyPolicyType).map { Statement2(it.id) }
        })
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val screen = Robolectric.buildActivity(ConnectMainActivity::class.java).setup().get()
        val connect = screen.supportFragmentManager.findFragmentByTag("ConnectFragment") as ConnectFragment
        awaitMain { connect.childFragmentManager.findFragmentById(R.id.connect_frame) is ConnectStartFragment }
        connect.childFragmentManager.findFragmentById(R.id.connect_frame)!!.requireView().findViewById<View>(R.id.connect_button).performClick()

        val steps = Robolectric.buildActivity(ObdStepsActivity::class.java, shadowOf(screen).nextStartedActivityForResult.intent).setup().get()
        assertTrue(steps.supportFragmentManager.findFragmentById(R.id.content_frame) is StepOneFragment)
        steps.findViewById<View>(R.id.next_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Step two asks for Bluetooth to be turned on.
        assertTrue(steps.supportFragmentManager.findFragmentById(R.id.content_frame) is ObdStepTwoFragment)
        assertEquals(app.getString(R.string.trun_bluetooth_on), steps.findViewById<TextView>(R.id.error_title).text.toString())
    }
}
