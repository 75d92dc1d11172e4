package pl.lorletix.pelnodex.mobi.android.common.ui.activities.launcher

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.backup.model2.SearchArea
import app.config.build.UserAccountStore
import app.device.Clock2
import app.device.ShadowLocationServices
import app.device.awaitMain
import app.device.offMain
import app.device.serveEndpoint
import app.device.startProcessProviders
import app.device.startStandInAccountServer
import app.login4.LoginModelCallback
import app.login4.LoginResult2
import app.login4.LoginStartApp
import app.network.KotlinNetwork
import app.network.login.RegistrationRequestMessage
import app.network.login.RegistrationResponseMessage
import app.poi.model.PoiType
import app.prefs.PreferenceKey2
import app.prefs.ServerEndpoint
import app.prefs.getPref
import app.state2.AppStates
import com.facebook.internal.FacebookInitProvider
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import pl.lorletix.features.geofencing.GeofenceWorker
import pl.lorletix.features.settings.R
import pl.lorletix.features.settings.bluetooth.BluetoothPreferenceActivity
import pl.lorletix.pelnodex.mobi.android.common.services.common.CommonService
import standin.StandInServer

/**
 * A logged-in start from the launcher, with the manifest's application and its providers: the geofence work
 * is queued on the WorkManager that the start made and runs to success, fencing the places that the POI
 * server lists around the device's last fix (Play services' location: app.device.ShadowLocationServices), the app
 * going to the background and back is followed by the app state (ProcessLifecycleOwner through
 * app/state3/AppStateManager), and the beacon SDK that the Bluetooth settings start queues its sync work there too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLocationServices::class])
class LoggedInStartTest {

    private lateinit var app: Application
    private lateinit var server: StandInServer
    private var service: ServiceController<CommonService>? = null

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        app.startProcessProviders()
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "pl.lorletix.pelnodex.mobi.android.FacebookInitProvider")
        server = app.startStandInAccountServer()
    }

    @After
    fun tearDown() {
        service?.destroy()
        server.stop()
        stopKoin()
        UserAccountStore.clearSession()
    }

    /** The user the account screen stores once the server lets the e-mail and password in. */
    private fun logIn() = runBlocking {
        KotlinNetwork.createReceiver(RegistrationRequestMessage("ola@example.org", "haslo1", "ola"))
            .receive<RegistrationResponseMessage>().response!!
        LoginStartApp(object : LoginModelCallback {
            override fun onNewLoginModel(model: LoginResult2) {
                UserAccountStore.saveUser(model.user!!, "haslo1", "ola@example.org")
            }
        }, app).login("ola@example.org", "haslo1")
    }

    /** The program's work of this unique name (read off the main thread, as WorkManager's database asks). */
    private fun work(name: String): List<WorkInfo> = offMain {
        WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get()
    }

    /** How many periods of this work have run. */
    private fun runs(info: WorkInfo): Int = offMain {
        WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(info.id.toString())!!.periodCount
    }

    /** How many runs of the geofence work ended in success, as WorkManager logs them. */
    private fun geofenceSuccesses() = ShadowLog.getLogsForTag("WM-WorkerWrapper")
        .count { it.msg.startsWith("Worker result SUCCESS") && it.msg.contains(GeofenceWorker::class.java.name) }

    @Test
    fun theStartRunsItsWorkAndFollowsTheAppToTheBackgroundAndBack() {
        logIn()
        assertTrue(UserAccountStore.isLoggedIn())
        // Geofencing: the driver, who lets the app use the location, is at a place with a service station and a restaurant
        // near it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.23; longitude = 21.01; time = Clock2.getServerTime() })
        val station = server.addServicePoint(PoiType.SERVICE_STATION_POI.value, "Auto-Serwis", 52.2301, 21.0119)
        val restaurant = server.addServicePoint(PoiType.RESTAURANT_POI.value, "Bar", 52.2310, 21.0130)
        server.serveEndpoint(ServerEndpoint.POI_SERVER_ADDRESS, ServerEndpoint.POI_SERVER_PORT, ServerEndpoint.POI_SERVER_SSL)

        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        var start = shadowOf(app).nextStartedService
        while (start != null && start.component != ComponentName(app, CommonService::class.java)) {
            start = shadowOf(app).nextStartedService
        }
        service = Robolectric.buildService(CommonService::class.java, start).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        awaitMain { work("GeofenceWorker").any { runs(it) > 0 } }
        val geofence = work("GeofenceWorker").single()
        assertEquals(WorkInfo.State.ENQUEUED, geofence.state)
        assertEquals(1, runs(geofence))
        assertEquals(1, geofenceSuccesses())
        assertEquals(setOf("$station|${PoiType.SERVICE_STATION_POI.value}", "$restaurant|${PoiType.RESTAURANT_POI.value}"),
            ShadowLocationServices.fences.keys)
        assertEquals(52.23 to 21.01, getPref<SearchArea>(PreferenceKey2.LAST_GEOFENCE_LOCATION).let { it.latitude to it.longitude })

        assertTrue(AppStates.getAppStateGetter().isAppInForeground())
        launcher.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        awaitMain { !AppStates.getAppStateGetter().isAppInForeground() }
        assertFalse(AppStates.getAppStateGetter().isAppInForeground())

        launcher.restart().resume()
        awaitMain { AppStates.getAppStateGetter().isAppInForeground() }
        assertTrue(AppStates.getAppStateGetter().isAppInForeground())

        // Beacon SDK: the driver turns on the automatic connection in the Bluetooth settings; the beacon SDK starts and
        // queues its synchronisation (run once a network is there) and its Doze sample sending (which the system's
        // job scheduler runs once the device is idle).
        // The host's part: the phone's network is up and validated, as WorkManager asks of work that needs one.
        val network = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        val bluetooth = Robolectric.buildActivity(BluetoothPreferenceActivity::class.java).setup().get()
        bluetooth.findViewById<View>(R.id.preferences_bluetooth_obd_layout).performClick()
        awaitMain { work("synchronizeWork").any { it.state == WorkInfo.State.RUNNING || runs(it) > 0 } }
        assertTrue(work("synchronizeWork").single().let { it.state == WorkInfo.State.RUNNING || runs(it) > 0 })
        assertEquals(listOf(WorkInfo.State.ENQUEUED), work("beaconSampleWork").map { it.state })
    }
}
