package app.alert.gatt

import android.app.Application
import app.crashlog.crypto.LogFileManager
import app.notify.NotificationState
import app.poi.PoiType
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowBluetoothGatt

/** A POI notification becomes the four bytes the app writes to the alert device: play count, tone, light runs, light sequence. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlertGattServiceTest {

    /** The device logger writes to the app's log files, which the app opens at start (App.onCreate). */
    @Before
    fun openLogFiles() = LogFileManager.init(RuntimeEnvironment.getApplication())

    private fun connectedAlert(): AlertGattService {
        val device = ShadowBluetoothDevice.newInstance("00:11:22:33:AA:BB")
        return AlertGattService(RuntimeEnvironment.getApplication(), ShadowBluetoothGatt.newInstance(device))
    }

    @Test
    fun policeAheadPlaysNotificationTwiceWithBlueLights() {
        val alert = connectedAlert()

        alert.forwardPoiEvent(NotificationState.NearInformingState(PoiType.PoiKind.Police))

        // Notification3 is tone 10, blue pulsating is sequence 7; the speed-control category runs it 3 times.
        assertArrayEquals(byteArrayOf(2, 10, 3, 7), alert.informAlert.readBuffer)
        assertTrue(alert.informAlert.isActive)
    }

    @Test
    fun cancelledReportFlashesRed() {
        val alert = connectedAlert()

        alert.forwardPoiEvent(NotificationState.CancelState())

        assertArrayEquals(byteArrayOf(1, 2, 3, 2), alert.informAlert.readBuffer)
    }
}
