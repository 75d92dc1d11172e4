package pl.lorletix.features.mydevices

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.alert.PelnodexAlert
import app.alert.launcher.AlertLauncherFragment
import app.alert.solnoria.PeripheralInfo
import app.device.awaitMain
import app.device.installAppEnvironment
import app.device.openAppContext
import app.preferences.preferences
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.pelnodex.alert.ui.activities.PelnodexAlertPairingActivity
import pl.lorletix.pelnodex.alert.ui.activities.PelnodexAlertSettingsActivity
import pl.lorletix.pelnodex.alert.ui.fragments.PelnodexAlertDetailsFragment
import pl.lorletix.pelnodex.alert.ui.fragments.PelnodexAlertNavHostFragment
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.launcher.LauncherActivity
import pl.lorletix.pelnodex.alert.R as AlertR
import standin.AlertDevice
import java.time.Duration

/**
 * My devices: with no alert device paired the screen offers to pair or order one instead of opening
 * it, and each device kind opens its page of the shop. Alert device: the pair button opens the alert's
 * start screen, which leads through the permission steps to the pairing of an alert (the device's stand-in); once
 * it is paired the same screen shows it, with what it reported and its settings (a tone for each kind of report).
 * Its battery low, the pairing warns of it in the shade with no uncaught error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyDevicesActivityTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        // As BaseApplication starts the alert before any screen asks for its view model.
        PelnodexAlert.start(app, LauncherActivity::class.java)
    }

    @After
    fun tearDown() {
        stopKoin()
        RxJavaPlugins.reset()
    }

    @Test
    fun anUnpairedAlertIsOfferedAndTheShopOpens() {
        val screen = Robolectric.buildActivity(MyDevicesActivity::class.java).setup().get()

        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.alertConnectButton).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.alertButton).visibility)
        screen.findViewById<View>(R.id.cameraButton).performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("/Wideorejestratory", opened.data!!.path)
    }

    private fun currentDestination(host: NavHostFragment) = host.navController.currentDestination!!.id

    /** The driver reads the system's question for a while, then answers it; the answer comes back as the system's does. */
    private fun answer(pairing: PelnodexAlertPairingActivity, granted: Boolean, vararg permissions: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertArrayEquals(permissions, shadowOf(pairing).lastRequestedPermission.requestedPermissions)
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        val answer = Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(permissions.size) { result })
        shadowOf(pairing).receiveResult(shadowOf(pairing).nextStartedActivityForResult.intent, Activity.RESULT_OK, answer)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun thePairButtonPairsAnAlertWhichThenOpensItsSettings() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 7L, userId = 0L, uptime = 1L)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // No alert paired yet (the preference store outlives earlier tests).
        app.preferences().loadSolnoriaDevices().forEach { app.preferences().removeSolnoriaDevice(it) }
        val device = AlertDevice("00:11:22:33:AA:BB", "SN-4711", "1.0.1", 2650)
        val uncaught = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { uncaught += it }
        val devices = Robolectric.buildActivity(MyDevicesActivity::class.java).setup().get()
        devices.findViewById<View>(R.id.alertConnectButton).performClick()
        val content = Robolectric.buildActivity(MyDevicesAlertContentActivity::class.java, shadowOf(devices).nextStartedActivity).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val launcher = content.get().supportFragmentManager.fragments.single { it is AlertLauncherFragment }
        val alert = launcher.childFragmentManager.fragments.single { it is PelnodexAlertNavHostFragment } as NavHostFragment
        assertEquals(AlertR.id.pelnodexAlertStartFragment, currentDestination(alert))

        alert.requireView().findViewById<View>(AlertR.id.go_to_pair_btn).performClick()
        val pairingIntent = shadowOf(app).nextStartedActivity
        assertEquals(PelnodexAlertPairingActivity::class.java.name, pairingIntent.component?.className)
        val pairing = Robolectric.buildActivity(PelnodexAlertPairingActivity::class.java, pairingIntent).setup().get()
        val steps = pairing.supportFragmentManager.findFragmentById(AlertR.id.nav_host_fragment_content_pelnodex_alert_pairing) as NavHostFragment
        // A driver who let the app have the location, but not in the background, is asked for that first,
        // then for the nearby devices.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        steps.requireView().findViewById<View>(AlertR.id.go_to_pair_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AlertR.id.backgroundLocationFragment, currentDestination(steps))
        steps.requireView().findViewById<View>(AlertR.id.set_location_btn).performClick()
        answer(pairing, true, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        assertEquals(AlertR.id.nearbyDevicesConnectionFragment, currentDestination(steps))
        // Refused at first, the pairing closes to its start; the second try asks for the nearby devices again.
        val nearby = arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE)
        steps.requireView().findViewById<View>(AlertR.id.nextButton).performClick()
        answer(pairing, false, *nearby)
        assertEquals(AlertR.id.pelnodexAlertConfigurationTutorialFragment2, currentDestination(steps))
        steps.requireView().findViewById<View>(AlertR.id.go_to_pair_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AlertR.id.nearbyDevicesConnectionFragment, currentDestination(steps))
        steps.requireView().findViewById<View>(AlertR.id.nextButton).performClick()
        answer(pairing, true, *nearby)
        assertEquals(AlertR.id.pelnodexAlarmPairingFragment, currentDestination(steps))

        // The alert, switched on, is found and connected; held for three seconds, its blue button pairs it.
        device.switchOn()
        val prompt = steps.requireView().findViewById<TextView>(AlertR.id.textView)
        val pressButton = Html.fromHtml(app.getString(AlertR.string.pelnodex_alert_pairing_press_button)).toString()
        awaitMain { prompt.text.toString() == pressButton }
        assertEquals(pressButton, prompt.text.toString())
        device.holdButton(AlertDevice.BLUE, 3)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(AlertR.id.pelnodexAlarmPairingSuccessFragment, currentDestination(steps))
        assertEquals(emptyList<Throwable>(), uncaught)
        val warning = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(420)
        assertEquals(app.getString(AlertR.string.battery_low), warning.extras.getString(Notification.EXTRA_TITLE))

        // Back from the pairing: the screen shows the alert kept, with what it reported, and its settings open from it.
        content.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AlertR.id.pelnodexAlertDetailsFragment, currentDestination(alert))
        assertEquals("1.0.1", app.preferences().getFirstSolnoriaDevice()?.firmwareVersion)
        val details = alert.childFragmentManager.primaryNavigationFragment as PelnodexAlertDetailsFragment
        assertEquals("SN-4711", details.binding.serialNumber.text.toString())
        assertEquals(app.getString(AlertR.string.pelnodex_alert_battery_low), details.binding.batteryDescription.text.toString())
        details.binding.goToSettings.performClick()
        val settingsIntent = shadowOf(app).nextStartedActivity
        assertEquals(PelnodexAlertSettingsActivity::class.java.name, settingsIntent.component?.className)
        val settings = Robolectric.buildActivity(PelnodexAlertSettingsActivity::class.java, settingsIntent).setup().get()
        val list = settings.supportFragmentManager.findFragmentById(AlertR.id.nav_host_fragment_content_pelnodex_alert_settings) as NavHostFragment
        assertEquals(AlertR.id.pelnodexAlarmSettingsFragment, currentDestination(list))
        val pois = list.requireView().findViewById<RecyclerView>(AlertR.id.recyclerView)
        pois.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AlertR.id.pelnodexAlarmSettingsDetailsFragment, currentDestination(list))
    }

    @Test
    fun aPairedAlertShowsItsDetailsOnceHoweverOftenTheScreenComesBack() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 7L, userId = 0L, uptime = 1L)
        app.preferences().saveSolnoriaDevice(PeripheralInfo().apply { macAddress = "00:11:22:33:AA:BB" })
        val content = Robolectric.buildActivity(MyDevicesAlertContentActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        content.pause().resume().pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        val launcher = content.get().supportFragmentManager.fragments.single { it is AlertLauncherFragment }
        val alert = launcher.childFragmentManager.fragments.single { it is PelnodexAlertNavHostFragment } as NavHostFragment

        assertEquals(AlertR.id.pelnodexAlertDetailsFragment, currentDestination(alert))
        assertEquals(AlertR.id.pelnodexAlertStartFragment, alert.navController.previousBackStackEntry?.destination?.id)
        app.preferences().removeSolnoriaDevice(app.preferences().getFirstSolnoriaDevice())
    }
}
