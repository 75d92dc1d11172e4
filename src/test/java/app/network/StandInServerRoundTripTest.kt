package app.network

import android.app.Application
import app.account.LoginStatus
import app.account.ProfileEditStatus
import app.device.installAppEnvironment
import app.device.serveEndpoint
import app.message.DelayedMsgTypeMessage
import app.network.login.LoginRequestMessage
import app.network.login.LoginResponseMessage
import app.network.login.RegistrationRequestMessage
import app.network.login.RegistrationResponseMessage
import app.network.messages.poi.MobileCancelPoiRequestMessage
import app.network.messages.poi.MobileNotifyPoiRequestMessage
import app.network.messages.poi.MobilePoiAlertsRequestMessage
import app.network.messages.poi.PoiResponseMessage
import app.poi.alerts.RoadAlertType
import app.poi.model.PoiType
import app.prefs.AppPreferencesHolder
import app.prefs.AppPreferencesImpl
import app.prefs.ServerEndpoint
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.lorletix.libraries.network.model.Coordinates
import standin.StandInServer

/**
 * The app's own send path (KotlinNetwork, the MAIN and POI codecs, MessageType, Header) against the server
 * stand-in, which the server settings point at: what one request registers or reports, the next ones find.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StandInServerRoundTripTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // What App.initLibraries and App.onCreate set before the first request; no one is logged in yet.
        app.installAppEnvironment(loggedIn = false, nick = "", deviceId = 0L, userId = 0L, uptime = 1L)
        AppPreferencesHolder.appPreferences = AppPreferencesImpl.getInstance(app)
        server = StandInServer.start(true)
        server.serveEndpoint(ServerEndpoint.MAIN_SERVER_ADDRESS, ServerEndpoint.MAIN_SERVER_PORT, ServerEndpoint.MAIN_SERVER_SSL)
        server.serveEndpoint(ServerEndpoint.POI_SERVER_ADDRESS, ServerEndpoint.POI_SERVER_PORT, ServerEndpoint.POI_SERVER_SSL)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun registersLogsInAndSeesItsReportAmongThePois() = runBlocking {
        val registered = KotlinNetwork.createReceiver(RegistrationRequestMessage("ola@example.org", "haslo1", "ola"))
            .receive<RegistrationResponseMessage>().response!!
        assertEquals(ProfileEditStatus.OK, registered.status)
        assertEquals("ola", registered.token)
        assertTrue(registered.userId > 0 && registered.activationId > 0)

        val sameNick = KotlinNetwork.createReceiver(RegistrationRequestMessage("inna@example.org", "haslo2", "ola"))
            .receive<RegistrationResponseMessage>().response!!
        assertEquals(ProfileEditStatus.NICK_BUSY, sameNick.status)

        val login = KotlinNetwork.createReceiver(LoginRequestMessage("ola@example.org", "haslo1"))
            .receive<LoginResponseMessage>().response!!
        assertEquals(LoginStatus.OK, login.status)
        assertEquals(registered.userId, login.user.userDb.userId)
        assertEquals(registered.activationId, login.user.activationId)
        val wrongPassword = KotlinNetwork.createReceiver(LoginRequestMessage("ola", "haslo2"))
            .receive<LoginResponseMessage>().response!!
        assertEquals(LoginStatus.PASSWORD_WRONG, wrongPassword.status)

        val report = MobileNotifyPoiRequestMessage().apply {
            poiType = PoiType.DYNAMIC_POI
            dynamicPoiType = RoadAlertType.POLICE
            coordinates = Coordinates(52.2297, 21.0122)
        }
        KotlinNetwork.createReceiver(report).receive<DelayedMsgTypeMessage>().response!!
        val around = MobilePoiAlertsRequestMessage().apply { position = Coordinates(52.23, 21.01) }
        val pois = KotlinNetwork.createReceiver(around).receive<PoiResponseMessage>().response!!
        val police = pois.dynamicPois.single()
        assertEquals(RoadAlertType.POLICE.value, police.poiType)
        assertEquals(52.2297, police.position.latitude, 1e-4)
    }

    /**
     * Confirm / deny others' events: a driver denies a police report seen on the map through the app's
     * MobileCancelPoiRequestMessage; the POI server stand-in drops it, so the next POI fetch no longer shows it.
     */
    @Test
    fun deniedReportIsGoneFromTheNextPoiFetch() = runBlocking {
        val report = MobileNotifyPoiRequestMessage().apply {
            poiType = PoiType.DYNAMIC_POI
            dynamicPoiType = RoadAlertType.POLICE
            coordinates = Coordinates(52.2297, 21.0122)
        }
        KotlinNetwork.createReceiver(report).receive<DelayedMsgTypeMessage>().response!!
        val around = MobilePoiAlertsRequestMessage().apply { position = Coordinates(52.23, 21.01) }
        val police = KotlinNetwork.createReceiver(around).receive<PoiResponseMessage>().response!!.dynamicPois.single()

        val deny = MobileCancelPoiRequestMessage().apply {
            poiId = police.id
            poiType = PoiType.DYNAMIC_POI
            position = Coordinates(52.2301, 21.0119)
        }
        KotlinNetwork.createReceiver(deny).receive<DelayedMsgTypeMessage>().response!!

        val after = KotlinNetwork.createReceiver(around).receive<PoiResponseMessage>().response!!
        assertTrue(after.dynamicPois.isEmpty())
    }
}
