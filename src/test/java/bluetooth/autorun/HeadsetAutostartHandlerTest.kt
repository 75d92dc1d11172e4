package bluetooth.autorun

import android.app.Application
import android.bluetooth.BluetoothAdapter
import app.callback.BluetoothAutoConnect
import app.device.AppEnvironment
import app.device.openAppContext
import app.prefs.AppPreferencesHolder
import app.release.AndroidRelease
import app.release.ReleaseChannel
import app.sensors.connectivity.ConnectivityEvent
import app.state.store.AppStateManager
import app.state2.AppStates
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.pelnodex.mobi.android.common.services.common.CommonService
import pl.lorletix.pelnodex.mobi.android.common.services.common.lifecycle.AutoRunAutoCloseDialogController

/**
 * Job 49 (auto-start on car Bluetooth): a device the user ticked starts the app's service when it connects while
 * the app is not running; a device nobody ticked starts nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HeadsetAutostartHandlerTest {

    @Test
    fun tickedDeviceStartsTheAppAndAnOtherDoesNot() {
        val app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        AppEnvironment.appVersion = AndroidRelease(app, ReleaseChannel.PRODUCTION)
        // What App.onCreate registers: the app state, not initialised yet (the app is not running).
        AppStates.setAppStateGetter(AppStateManager.getInstance())
        AppStates.setAppState(AppStateManager.getInstance())
        val adapter = BluetoothAdapter.getDefaultAdapter()
        val car = adapter.getRemoteDevice("00:11:22:33:44:55")
        val other = adapter.getRemoteDevice("66:77:88:99:AA:BB")
        // Ticked in the Bluetooth device list.
        AppPreferencesHolder.appPreferences.getPreferences(app).edit()
            .putBoolean(BluetoothAutoConnect.AUTO_MODE + car.address, true).commit()
        val handler = HeadsetAutostartHandler()

        handler.connect(app, other)
        assertNull(shadowOf(app).nextStartedService)

        handler.connect(app, car)
        val started = shadowOf(app).nextStartedService
        assertEquals(CommonService::class.java.name, started.component!!.className)
        assertEquals(ConnectivityEvent.HEADSET_ON.value,
            started.getIntExtra(AutoRunAutoCloseDialogController.EXTRA_AUTORUN_SOURCE, -1))
    }
}
