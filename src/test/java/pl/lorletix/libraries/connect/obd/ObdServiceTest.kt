package pl.lorletix.libraries.connect.obd

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.content.Intent
import android.os.Looper
import app.connect.model.GaugeReadings
import app.connect.simulator.ObdServiceController
import app.device.awaitMain
import app.device.startLoggedInStandIn
import app.events.navigation.ConnectionResult2
import app.events2.EventBus
import app.events2.EventReceiver
import app.location.status.CurrentLocationEvent
import app.obd.model.ObdParamType
import app.obd.verification.BluetoothConnector
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBluetoothDevice
import pl.lorletix.libraries.events.model.PelnodexLocation
import standin.StandInServer
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.time.ExperimentalTime

/**
 * Connect: started, the OBD service discovers the ELM327 adapter, initializes it, finds a protocol whose readings
 * make sense, uploads the car's readings to the Kafka ingest and keeps the dashboard's gauges fed with live data.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@OptIn(ExperimentalTime::class)
class ObdServiceTest {

    private val app = RuntimeEnvironment.getApplication()
    private val receiver = EventReceiver(this, Dispatchers.Unconfined)
    private lateinit var service: ObdService
    private lateinit var server: StandInServer
    private var adapterSocket: BluetoothSocket? = null

    @Before
    fun setUp() {
        server = app.startLoggedInStandIn()
        EventBus.clearAll()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        EventBus.postEvent(CurrentLocationEvent(PelnodexLocation("gps", 52.2297, 21.0122)))
    }

    @After
    fun tearDown() {
        // Ends the service's read of the adapter: a read left waiting holds the OBD library's command lock.
        adapterSocket?.let { shadowOf(it).inputStreamFeeder.close() }
        service.onDestroy()
        shadowOf(Looper.getMainLooper()).idle()
        receiver.unsubscribeAll()
        EventBus.clearAll()
        server.stop()
    }

    @Test
    fun theAdapterFoundByDiscoveryFeedsTheDashboardWithLiveEngineData() {
        val rpm = CopyOnWriteArrayList<Int>()
        receiver.subscribeTo(GaugeReadings::class.java, { readings: GaugeReadings ->
            rpm.add(readings.getReading(ObdParamType.ENGINE_RPM).value)
        })
        service = ObdService(app)
        service.onCreate()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

        ObdServiceController.startObd(app)
        awaitMain { BluetoothAdapter.getDefaultAdapter().isDiscovering }

        // The phone's part: discovery finds the adapter.
        val adapter = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55")
        shadowOf(adapter).setName("OBDII")
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_DISCOVERY_STARTED))
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, adapter)
            .putExtra(BluetoothDevice.EXTRA_RSSI, (-60).toShort()))
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED))

        // The adapter's part (the ELM327 stand-in): it answers the service's commands in the order they are sent.
        val socket = awaitSocket().also { adapterSocket = it }
        val live = listOf("41 04 7F", "41 0C 1A F8", "41 0D 32", "41 05 7B")
        val answers = listOf("ELM327 v1.5", "OK", "OK", "OK", "OK", "OK", "OK", "AUTO, ISO 15765-4 (CAN 11/500)", "OK") +
            live + List(7) { "NO DATA" } + "41 11 33" + List(7) { "NO DATA" } + live + live
        Thread { shadowOf(socket).inputStreamFeeder.write(answers.joinToString("") { "$it\r\r>" }.toByteArray()) }.start()

        repeat(3) { awaitMain { rpm.count { it == 1726 } >= 2 && server.obdData().isNotEmpty() } }

        // ((0x1A * 256) + 0xF8) / 4 = 1726 rpm, read from the adapter in two passes
        assertTrue(rpm.toString(), rpm.count { it == 1726 } >= 2)
        assertEquals(ConnectionResult2.ConnectionState.CONNECTED, EventBus.getRetainedOfType(ConnectionResult2::class.java)!!.state)
        // 0x33 * 100 / 255 = 20 % throttle, in the upload's throttle slot
        assertEquals(20, server.obdData().first().minWidth)
    }

    @Test
    fun withBluetoothOffTheServiceGivesUpAndReportsAFailure() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        service = ObdService(app)
        service.onCreate()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

        ObdServiceController.startObd(app)
        awaitMain { EventBus.getRetainedOfType(ConnectionResult2::class.java)?.state == ConnectionResult2.ConnectionState.FAIL }

        assertEquals(ConnectionResult2.ConnectionState.FAIL, EventBus.getRetainedOfType(ConnectionResult2::class.java)!!.state)
        assertFalse(BluetoothAdapter.getDefaultAdapter().isDiscovering)
    }

    /** The RFCOMM socket the service opened to the adapter. */
    private fun awaitSocket(): BluetoothSocket {
        val connector = ObdService::class.java.getDeclaredField("mSocketManager\$delegate")
            .apply { isAccessible = true }.get(service) as Lazy<*>
        val socketField = BluetoothConnector::class.java.getDeclaredField("socket").apply { isAccessible = true }
        awaitMain { connector.isInitialized() && socketField.get(connector.value) != null }
        return socketField.get(connector.value) as BluetoothSocket
    }
}
