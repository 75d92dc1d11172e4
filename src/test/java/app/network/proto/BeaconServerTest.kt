package app.network.proto

import android.app.Application
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import app.device.awaitMain
import app.device.openAppContext
import app.prefs.ServerEndpoint
import app.prefs.setPrivatePref
import app.state.ScanState
import app.storage.model.StorageKeys
import app.data.repository.DataRepository
import app.sync.JobManager
import kotlin.concurrent.thread
import beacon.provider.AltBeaconProvider
import me.ixnobex.sdk.di.IxnobexModule
import app.action2.FeaturesProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowScanResult
import standin.StandInServer

/**
 * Beacon SDK: started as the app starts it for a signed-in user, with Bluetooth on, the SDK's beacon scanner
 * runs once a screen of the app is in front; the SDK's service keeps the networks of a Wi-Fi scan, and its
 * synchronisation sends them to the beacon server (the setting points it at the stand-in) in that server's framing and
 * drops them once the server has answered.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BeaconServerTest {

    private lateinit var app: Application
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        startKoin {
            androidContext(app)
            modules(IxnobexModule.getModules(app))
        }
        IxnobexModule.init(app as Context)
        server = StandInServer.start(true)
        setPrivatePref(ServerEndpoint.BEACON_SERVER_ADDRESS, StandInServer.HOST)
        setPrivatePref(ServerEndpoint.BEACON_SERVER_PORT, server.port(ServerEndpoint.BEACON_SERVER_PORT))
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    @Test
    fun theScannerRunsAndWifiSamplesReachTheBeaconServer() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // What App.onCreate does for a signed-in user: the active sync feature's controller starts the SDK's service.
        FeaturesProvider.findActiveSyncFeature()!!.activeController.start(app)
        // A screen of the app comes to the front: the SDK hears the app is in the foreground and its scanner starts.
        Robolectric.buildActivity(Activity::class.java).setup()
        val scanner = KoinJavaComponent.get<AltBeaconProvider>(AltBeaconProvider::class.java)
        awaitMain { scanner.state == ScanState.SCANNING }
        assertEquals(ScanState.SCANNING, scanner.state)

        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wifi).setScanResults(listOf(
                ShadowScanResult.newInstance("Dom", "00:11:22:33:44:55", "[WPA2]", -48, 2412),
                ShadowScanResult.newInstance("Kawiarnia", "66:77:88:99:aa:bb", "", -71, 5180)))
        app.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        val repository = KoinJavaComponent.get<DataRepository>(DataRepository::class.java)
        // Room keeps its queries off the main thread.
        fun kept(): Int {
            var count = 0
            thread { count = repository.rawDataUniqueHashDao.getByType(StorageKeys.WIF_KEY).size }.join()
            return count
        }
        awaitMain { kept() == 2 }
        assertEquals(2, kept())

        var synced = false
        KoinJavaComponent.get<JobManager>(JobManager::class.java).start { synced = true }
        awaitMain { synced }

        val sent = server.beaconSamples(MessageType.WIFI_SAMPLE_REQUEST)
        assertEquals(listOf("Dom" to "00:11:22:33:44:55", "Kawiarnia" to "66:77:88:99:aa:bb"),
                sent.map { it.name to it.host }.sortedBy { it.first })
        awaitMain { kept() == 0 }
        assertEquals(0, kept())
    }
}
