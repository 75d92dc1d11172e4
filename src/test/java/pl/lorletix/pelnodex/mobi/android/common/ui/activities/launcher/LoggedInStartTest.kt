package pl.lorletix.pelnodex.mobi.android.common.ui.activities.launcher

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.config.build.UserAccountStore
import app.device.awaitMain
import app.device.startProcessProviders
import app.device.startStandInAccountServer
import app.login4.LoginModelCallback
import app.login4.LoginResult2
import app.login4.LoginStartApp
import app.network.KotlinNetwork
import app.network.login.RegistrationRequestMessage
import app.network.login.RegistrationResponseMessage
import app.state2.AppStates
import com.facebook.internal.FacebookInitProvider
import java.time.Duration
import java.util.concurrent.Callable
import java.util.concurrent.Executors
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import pl.lorletix.features.settings.R
import pl.lorletix.features.settings.bluetooth.BluetoothPreferenceActivity
import pl.lorletix.pelnodex.mobi.android.common.services.common.CommonService
import standin.StandInServer

/**
 * A logged-in start from the launcher, with the manifest's application and its providers: the geofence work
 * (job 90) is queued on the WorkManager that the start made and runs, the app going to the background and back
 * is followed by the app state (ProcessLifecycleOwner through app/state3/AppStateManager), and the beacon SDK that
 * the Bluetooth settings start queues its sync work there too (job 89).
 */
@RunWith(RobolectricTestRunner::class)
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
                UserAccountStore.saveUser(model.user2!!, "haslo1", "ola@example.org")
            }
        }, app).login("ola@example.org", "haslo1")
    }

    /** The program's work of this unique name (read off the main thread, as WorkManager's database asks). */
    private fun work(name: String): List<WorkInfo> = Executors.newSingleThreadExecutor().submit(Callable {
        WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get()
    }).get()

    /** How many periods of this work have run. */
    private fun runs(info: WorkInfo): Int = Executors.newSingleThreadExecutor().submit(Callable {
        WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(info.id.toString())!!.periodCount
    }).get()

    @Test
    fun theStartRunsItsWorkAndFollowsTheAppToTheBackgroundAndBack() {
        logIn()
        assertTrue(UserAccountStore.isLoggedIn())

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

        assertTrue(AppStates.getAppStateGetter().isAppInForeground())
        launcher.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        awaitMain { !AppStates.getAppStateGetter().isAppInForeground() }
        assertFalse(AppStates.getAppStateGetter().isAppInForeground())

        launcher.restart().resume()
        awaitMain { AppStates.getAppStateGetter().isAppInForeground() }
        assertTrue(AppStates.getAppStateGetter().isAppInForeground())

        // Job 89: the driver turns on the automatic connection in the Bluetooth settings; the beacon SDK starts and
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
