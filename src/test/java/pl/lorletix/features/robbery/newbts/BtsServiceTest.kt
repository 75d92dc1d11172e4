package pl.lorletix.features.robbery.newbts

import android.Manifest
import android.app.Application
import android.content.Context
import android.os.Looper
import android.telephony.TelephonyManager
import app.action2.FeatureRegistry
import app.device.installAppEnvironment
import app.device.openAppStorage
import app.device.serveEndpoint
import app.events2.LastLocationStore
import app.prefs.ServerEndpoint
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.CellIdentityGsmBuilder
import org.robolectric.shadows.CellIdentityLteBuilder
import org.robolectric.shadows.CellInfoGsmBuilder
import org.robolectric.shadows.CellInfoLteBuilder
import pl.lorletix.libraries.events.model.PelnodexLocation
import standin.StandInServer

/**
 * Cell-tower statistics: the BTS manager that the feature registry builds by name reads the
 * serving LTE cell and a neighbouring GSM cell at the last position and uploads them to the Kafka
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BtsServiceTest {

    private lateinit var server: StandInServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 7L, userId = 0L, uptime = 1L)
        app.openAppStorage()
        server = StandInServer.start(true)
        server.serveEndpoint(ServerEndpoint.KAFKA_SERVER_ADDRESS, ServerEndpoint.KAFKA_SERVER_PORT, ServerEndpoint.KAFKA_SERVER_SSL)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        LastLocationStore.currentLocation = PelnodexLocation("gps", 52.2297, 21.0122)
        val telephony = shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
        telephony.setNetworkOperatorName("Orange")
        telephony.setNetworkOperator("26003")
        telephony.setAllCellInfo(listOf(
                CellInfoLteBuilder.newBuilder().setRegistered(true)
                        .setCellIdentity(CellIdentityLteBuilder.newBuilder().setCi(4711).setTac(21).setMcc("260").setMnc("03").build())
                        .build(),
                CellInfoGsmBuilder.newBuilder().setRegistered(false)
                        .setCellIdentity(CellIdentityGsmBuilder.newBuilder().setCid(815).setLac(7).build())
                        .build()))
    }

    @After
    fun tearDown() {
        server.stop()
        LastLocationStore.currentLocation = null
    }

    @Test
    fun theCellsAtThePositionAreUploaded() {
        val service = FeatureRegistry.createServiceManagers(app).filterIsInstance<BtsService>().single()
        service.onCreate(0L)
        repeat(100) {
            if (server.btsReadings().isEmpty()) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
        }
        val reading = server.btsReadings().single()
        assertEquals("Orange", reading.subtitle)
        assertEquals("26003", reading.author)
        assertEquals(52.2297, reading.latitude, 1e-9)
        assertEquals(4711, reading.metric.first)
        assertEquals(815, reading.regions.single().third)
        service.onDestroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
