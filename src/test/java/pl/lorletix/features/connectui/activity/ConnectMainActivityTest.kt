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
import androidx.lifecycle.ViewModelProvider
import app.device.openAppContext
import org.junit.Assert.assertArrayEquals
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
 * Job 38 (OBD connect): on Android 12+ the connect screen first asks for the nearby-devices permissions the
 * adapter needs; once they are answered it loads the car's connect state.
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
    }
}
