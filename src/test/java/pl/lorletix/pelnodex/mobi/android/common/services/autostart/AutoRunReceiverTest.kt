package pl.lorletix.pelnodex.mobi.android.common.services.autostart

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import app.callback.BluetoothAutoConnect
import app.device.installAppEnvironment
import app.device.openAppStorage
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.sensors.connectivity.ConnectivityEvent
import app.state.store.AppStateManager
import app.state2.AppStates
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.pelnodex.mobi.android.common.services.common.CommonService
import pl.lorletix.pelnodex.mobi.android.common.services.common.lifecycle.AutoRunAutoCloseDialogController

/**
 * Auto-start: with auto run on, the phone's boot starts the app's service; a car Bluetooth device the
 * user ticked starts it on connect (as the beacon SDK forwards the connection), an unticked one does not; with
 * auto close on, the car leaving asks for the close countdown and the headset connecting again stops it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AutoRunReceiverTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 7L, userId = 0L, uptime = 1L)
        app.openAppStorage()
        // What App.onCreate registers; the app is not running yet.
        AppStates.setAppState(AppStateManager.getInstance())
        AppStates.setAppStateGetter(AppStateManager.getInstance())
    }

    /** The CommonService start among the services started since the last call, or null. */
    private fun startedCommonService(): Intent? {
        var found: Intent? = null
        while (true) {
            val started = shadowOf(app).nextStartedService ?: return found
            if (started.component?.className == CommonService::class.java.name) found = started
        }
    }

    @Test
    fun bootStartsTheAppOnlyWithAutoRunOn() {
        AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.APP_AUTO_RUN, false)
        AutoRunReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertNull(startedCommonService())

        AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.APP_AUTO_RUN, true)
        AutoRunReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertEquals(CommonService::class.java.name, startedCommonService()!!.component!!.className)
    }

    @Test
    fun aTickedCarDeviceStartsTheAppOnConnect() {
        val car: BluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")
        val other: BluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("66:77:88:99:AA:BB")
        AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.BLUETOOTH_AUTORUN, true)
        AppPreferencesHolder.appPreferences.getPreferences(app).edit()
            .putBoolean(BluetoothAutoConnect.AUTO_MODE + car.address, true).commit()
        fun connect(device: BluetoothDevice) = GlobalActionReceiver().onReceive(app,
            Intent("android.bluetooth.device.action.ACL_CONNECTED.Ixnobex").putExtra(BluetoothDevice.EXTRA_DEVICE, device))

        connect(other)
        assertNull(startedCommonService())

        connect(car)
        val started = startedCommonService()!!
        assertEquals(ConnectivityEvent.HEADSET_ON.value,
            started.getIntExtra(AutoRunAutoCloseDialogController.EXTRA_AUTORUN_SOURCE, -1))
    }

    @Test
    fun theCarLeavingAsksToCloseAndTheHeadsetComingBackStopsIt() {
        val car: BluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")
        pl.lorletix.pelnodex.mobi.android.common.App.context = app
        AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.BLUETOOTH_AUTOCLOSE, true)
        AppPreferencesHolder.appPreferences.getPreferences(app).edit()
            .putBoolean(BluetoothAutoConnect.AUTO_MODE + car.address, true).commit()

        GlobalActionReceiver().onReceive(app,
            Intent("android.bluetooth.device.action.ACL_DISCONNECTED.Ixnobex").putExtra(BluetoothDevice.EXTRA_DEVICE, car))
        val close = shadowOf(app).broadcastIntents.last()
        assertEquals(AutoRunAutoCloseDialogController.ACTION_AUTOCLOSE, close.action)
        assertEquals(ConnectivityEvent.HEADSET_OFF.value, close.getIntExtra(AutoRunAutoCloseDialogController.EXTRA_AUTOCLOSE_SOURCE, -1))

        GlobalActionReceiver().onReceive(app, Intent("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED.Ixnobex")
            .putExtra(android.bluetooth.BluetoothProfile.EXTRA_STATE, android.bluetooth.BluetoothProfile.STATE_CONNECTED)
            .putExtra(BluetoothDevice.EXTRA_DEVICE, car))
        assertEquals(BluetoothAutoConnect.STOP_CLOSING_APP_KEY, shadowOf(app).broadcastIntents.last().action)
    }
}
