package me.ixnobex.sdk.bluetooth.receiver

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Looper
import app.device.openAppContext
import me.ixnobex.sdk.IxnobexSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.pelnodex.mobi.android.common.services.autostart.GlobalActionReceiver

/**
 * Auto-start on car Bluetooth: the system's Bluetooth state change reaches the beacon SDK's receiver, which
 * passes it on, marked as already seen, to the app's own receiver.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GlobalBluetoothReceiverTest {

    @Test
    fun bluetoothSwitchedOnIsPassedOnToTheAppsReceiver() {
        val app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        // What App.onCreate registers through the active sync feature.
        IxnobexSdk.setExternalBluetoothReceiverClass(GlobalActionReceiver::class.java)

        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON))
        shadowOf(Looper.getMainLooper()).idle()

        var passedOn: Intent? = null
        val deadline = System.currentTimeMillis() + 5_000
        while (passedOn == null && System.currentTimeMillis() < deadline) {
            passedOn = shadowOf(app).broadcastIntents.firstOrNull { it.component?.className == GlobalActionReceiver::class.java.name }
            if (passedOn == null) Thread.sleep(20)
        }
        assertNotNull(passedOn)
        assertEquals(BluetoothAdapter.ACTION_STATE_CHANGED + ".Ixnobex", passedOn!!.action)
        assertEquals(BluetoothAdapter.STATE_ON, passedOn.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1))
    }
}
