package pl.lorletix.pelnodex.alert.service

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Looper
import app.alert.di.AlertKoinModule
import app.alert.solnoria.PeripheralInfo
import app.device.awaitMain
import app.device.installAppEnvironment
import app.device.openAppContext
import app.events2.EventBus
import app.events2.EventReceiver
import app.preferences.preferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import pl.lorletix.pelnodex.alert.R
import pl.lorletix.pelnodex.mobi.android.common.newmap.reportAhead
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.launcher.LauncherActivity
import poi.notifier.PoiNotifierActionEvent
import poi.notifier.PoiNotifierSnapshot
import standin.AlertDevice
import java.time.Duration

/**
 * Alert device: the alert service runs only once an alert device is paired, and its foreground
 * notification tells the driver whether the alert is connected; the paired alert (the device's stand-in) is connected
 * when found, and its button reaches the app as the driver's answer to the report informed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PelnodexAlertServiceTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        // No alert paired yet (the preference store outlives earlier tests).
        app.preferences().loadSolnoriaDevices().forEach { app.preferences().removeSolnoriaDevice(it) }
        // What BaseApplication registers through PelnodexAlert.start before the alert service is started.
        startKoin {
            androidContext(app)
            modules(AlertKoinModule(app, LauncherActivity::class.java).koin)
        }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theServiceStartsForAPairedAlertAndShowsItDisconnected() {
        PelnodexAlertService.startIfEnabled(app)
        assertNull(shadowOf(app).nextStartedService)

        app.preferences().saveSolnoriaDevice(PeripheralInfo().apply { macAddress = "00:11:22:33:AA:BB" })
        PelnodexAlertService.startIfEnabled(app)
        val start = shadowOf(app).nextStartedService
        val service = Robolectric.buildService(PelnodexAlertService::class.java, start).create().startCommand(0, 1).get()

        val shown = shadowOf(shadowOf(service).lastForegroundNotification)
        assertEquals(app.getString(R.string.disconnected_to_pelnodex_alert), shown.contentText)
    }

    @Test
    fun aPairedAlertIsConnectedWhenFoundAndItsButtonConfirmsTheReportInformed() {
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 7L, userId = 0L, uptime = 1L)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        app.preferences().saveSolnoriaDevice(PeripheralInfo().apply { macAddress = "00:11:22:33:AA:CC" })
        val device = AlertDevice("00:11:22:33:AA:CC", "SN-4712", "1.0.1", 3000)
        device.switchOn()
        PelnodexAlertService.startIfEnabled(app)
        Robolectric.buildService(PelnodexAlertService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)

        // The driver turns Bluetooth on: the service's scan finds the paired alert and connects it.
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(app.getString(R.string.connected_to_pelnodex_alert), shadowOf(notifications.single()).contentText)

        // A report is informed on the road; the driver confirms it with the alert's blue button.
        val actions = mutableListOf<PoiNotifierActionEvent<*>>()
        val receiver = EventReceiver(this).subscribeTo(PoiNotifierActionEvent::class.java, { actions.add(it) }, true)
        EventBus.postEvent(PoiNotifierSnapshot(arrayListOf(reportAhead(41L)), emptyList()), true)
        shadowOf(Looper.getMainLooper()).idle()
        device.clickButton(AlertDevice.BLUE)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        awaitMain { actions.isNotEmpty() }
        receiver.unsubscribeAll()
        assertEquals(PoiNotifierActionEvent.PoiNotifierActionType.CONFIRM, actions.single().getType())
        assertEquals(41L, actions.single().getInformStatus().getId())
    }

    @Test
    fun pairingASecondAlertKeepsTheFirstPaired() {
        app.preferences().saveSolnoriaDevice(PeripheralInfo().apply { macAddress = "00:11:22:33:AA:BB" })
        app.preferences().saveSolnoriaDevice(PeripheralInfo().apply { macAddress = "00:11:22:33:AA:CC" })

        assertEquals(listOf("00:11:22:33:AA:BB", "00:11:22:33:AA:CC"), app.preferences().loadSolnoriaDevices().map { it.macAddress })
    }
}
