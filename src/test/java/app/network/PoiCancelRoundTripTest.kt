package app.network

import android.app.Application
import app.message.DelayedMsgTypeMessage
import app.device.AppActivation
import app.device.AppEnvironment
import app.device.AppState
import app.network.messages.poi.MobileCancelPoiRequestMessage
import app.network.messages.poi.MobileNotifyPoiRequestMessage
import app.network.messages.poi.MobilePoiAlertsRequestMessage
import app.network.messages.poi.PoiResponseMessage
import app.poi.alerts.RoadAlertType
import app.poi.model.PoiType
import app.prefs.AppPreferencesHolder
import app.prefs.AppPreferencesImpl
import app.prefs.ServerEndpoint
import app.prefs.setPrivatePref
import app.release.AndroidRelease
import app.release.ReleaseChannel
import kotlinx.coroutines.runBlocking
import org.junit.After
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
 * Job 26 (confirm / deny others' events): a driver denies a police report seen on the map through the app's
 * MobileCancelPoiRequestMessage; the POI server stand-in drops it, so the next POI fetch no longer shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PoiCancelRoundTripTest {

    private lateinit var server: StandInServer

    /** The app's state before anyone logged in; the headers read its uptime. */
    private val stateBeforeLogin = object : AppState {
        override val isLoggedIn = false
        override val isPinEnabled = false
        override val isStartFromPelnodexAlertApp = false
        override val isLocked = false
        override var isFirstRun = true
        override val password: String? = null
        override fun setPassword(pass: String) {}
        override fun setStartedFromDeepLink(startedFromDeepLink: Boolean) {}
        override var isIdle = false
        override val isTracking = false
        override val isInitialized = true
        override val isActivated = false
        override val uptime = 1L
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // What App.initLibraries and App.onCreate set before the first request; no one is logged in yet.
        with(AppEnvironment) {
            app.setContextGetter { app }
            app.setActivationGetter {
                object : AppActivation {
                    override val nick = ""
                    override val deviceId = 0L
                    override val userId = 0L
                    override val isActivated = false
                }
            }
            app.setAppStateGetter { stateBeforeLogin }
        }
        AppEnvironment.appVersion = AndroidRelease(app, ReleaseChannel.PRODUCTION)
        AppPreferencesHolder.appPreferences = AppPreferencesImpl.getInstance(app)
        server = StandInServer.start(true)
        setPrivatePref(ServerEndpoint.MAIN_SERVER_ADDRESS, StandInServer.HOST)
        setPrivatePref(ServerEndpoint.MAIN_SERVER_PORT, server.port(ServerEndpoint.MAIN_SERVER_PORT))
        setPrivatePref(ServerEndpoint.MAIN_SERVER_SSL, false)
        setPrivatePref(ServerEndpoint.POI_SERVER_ADDRESS, StandInServer.HOST)
        setPrivatePref(ServerEndpoint.POI_SERVER_PORT, server.port(ServerEndpoint.POI_SERVER_PORT))
        setPrivatePref(ServerEndpoint.POI_SERVER_SSL, false)
    }

    @After
    fun tearDown() = server.stop()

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
