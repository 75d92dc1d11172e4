package pl.lorletix.features.adsbanners.adsservice

import android.app.Application
import android.os.Looper
import app.action2.FeatureRegistry
import app.advert.AdvertAction
import app.advert.AdvertScreen
import app.advert.AdvertType
import app.ads.campaign.AdsEvent
import app.config.build.UserAccountStore
import app.dashboard.messages.BannerCampaignsResponse
import app.device.Clock2
import app.device.GeoHashUtils
import app.device.awaitMain
import app.device.installAppEnvironment
import app.device.serveEndpoint
import app.device.startStandInAccountServer
import app.events2.EventBus
import app.events2.LastLocationStore
import app.gps.model.PoiEvent
import app.lifecycle.state.ServiceState
import app.map.poi.elements.PoiElementsProvider
import app.navi.map.poi.click.MapPoiItem
import app.navi.map.poi.click.PoiClickHandler
import app.network.messages.poi.PoiResponseMessage
import app.poi2.DynamicPoi
import app.prefs.ServerEndpoint
import app.prefs.setPrivatePref
import app.proto.messages2.Messages6
import app.user.User2
import app.vehicle.banner.BannerType
import com.google.protobuf.nano.MessageNano
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import me.ixnobex.sdk.di.IxnobexModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.features.adsbanners.advertstatistics.AdvertStatisticsManager
import pl.lorletix.libraries.events.model.PelnodexLocation
import standin.StandInServer

/**
 * Own banners: the ads manager that the feature registry builds by name asks the MAIN server for the
 * campaigns at the driver's position; the banner of a campaign the app does not handle itself gets its link's
 * placeholders filled with the logged-in driver's values ({token}: activation id and access token) before it is posted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsServiceTest {

    private lateinit var server: StandInServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        app.installAppEnvironment(loggedIn = true, nick = "Ola", deviceId = 9L, userId = 0L, uptime = 1L)
        server = app.startStandInAccountServer()
        LastLocationStore.currentLocation = PelnodexLocation("gps", 52.2297, 21.0122)
        startKoin { androidContext(app); modules(IxnobexModule.getModules(app)) } // as BaseApplication registers them
        UserAccountStore.saveUser(User2().apply { // as the login does
            activationId = 9L
            userDb.setNick("Ola")
            userDb.setUserId(3L)
        })
        UserAccountStore.saveAccessToken("abc", 3600L)
        EventBus.clearObservable(AdsEvent::class.java)
    }

    @After
    fun tearDown() {
        server.stop()
        LastLocationStore.currentLocation = null
        UserAccountStore.clearSession()
        listOf(AdsEvent::class.java, BannerCampaignsResponse::class.java, PoiEvent::class.java).forEach { EventBus.clearObservable(it) }
        stopKoin()
    }

    @Test
    fun externalBannerLinkCarriesTheDriversToken() {
        server.addAdCampaign(3L, 31L, "https://ads.example/b?t={token}&n={nick}&u={user_id}",
            BannerType.DASHBOARD_EXTERNAL_BANNER.value)
        val service = FeatureRegistry.createServiceManagers(app).filterIsInstance<AdsService>().single()
        service.onCreate(0L)
        awaitMain { EventBus.getRetainedOfType(AdsEvent::class.java) != null }

        val event = EventBus.getRetainedOfType(AdsEvent::class.java)!!
        assertEquals(AdsEvent.AdsEventType.PELNODEX, event.adsEventType)
        assertEquals(31L, event.bannerId)
        assertEquals("https://ads.example/b?t=9abc&n=ola&u=3", event.adsInfo.advertUrl)
        service.onDestroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The statistics manager of a start, as CommonService's AppServiceManager builds and starts it. */
    private fun startStatistics() = FeatureRegistry.createServiceManagers(app).filterIsInstance<AdvertStatisticsManager>().single().apply {
        onCreate(0L)
        awaitMain { serviceState == ServiceState.STARTED }
    }

    /** The statistics the manager's database holds, of both kinds. */
    private fun AdvertStatisticsManager.stored() = runBlocking { AdvertType.entries.sumOf { db.selectByAdvertType(it.type).size } }

    /** Lets the main thread run for about half a second (the database and the server answer on their own threads). */
    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(25)
    }

    /**
     * Advert statistics: a banner shown (on the server's campaign) and a POI marker tapped on the map are
     * stored by the statistics manager; the next start reads them back and sends them to the Kafka ingest, which keeps
     * them, and the start after that has nothing left to send.
     */
    @Test
    fun shownBannerAndTappedPoiReachTheServerWholeOnce() {
        server.serveEndpoint(ServerEndpoint.KAFKA_SERVER_ADDRESS, ServerEndpoint.KAFKA_SERVER_PORT, ServerEndpoint.KAFKA_SERVER_SSL)
        // The first start can't reach the Kafka ingest (a closed port): its start-up send may read the banner view already
        // stored (under load), and a report that got through just before the start is closed would come again from the
        // next start, as the acknowledgement's delete never runs once the manager is gone.
        setPrivatePref(ServerEndpoint.KAFKA_SERVER_PORT, ServerSocket(0).use { it.localPort })
        server.addAdCampaign(3L, 31L, "https://ads.example/b", BannerType.DASHBOARD_EXTERNAL_BANNER.value)
        val from = Clock2.getServerTime() / 1000
        val statistics = startStatistics()
        val ads = FeatureRegistry.createServiceManagers(app).filterIsInstance<AdsService>().single().apply { onCreate(0L) }
        awaitMain { EventBus.getRetainedOfType(AdsEvent::class.java) != null }
        // A report of the POI server's download, whose marker on the map's POI layer the driver taps.
        val report = DynamicPoi.fromPoi(PoiResponseMessage().apply {
            parseFrom(MessageNano.toByteArray(Messages6.CacheSnapshot().apply {
                header = Messages6.Stats()
                sections = arrayOf(Messages6.Event3().apply { timestamp = 41L; setKind(1); location = Messages6.Header3() })
            }))
        }.dynamicPois.single())
        PoiClickHandler().onClick(PoiElementsProvider(0, app, false).createElement(report) as MapPoiItem)
        awaitMain { statistics.stored() == 2 }
        val noted = from..Clock2.getServerTime() / 1000 // the seconds each was noted in, on the clock as it runs
        ads.onDestroy()
        statistics.onDestroy()
        setPrivatePref(ServerEndpoint.KAFKA_SERVER_PORT, server.port(ServerEndpoint.KAFKA_SERVER_PORT))

        // The next starts are new processes: their event bus holds nothing yet.
        EventBus.clearAll()
        val sent = { server.advertStatistics().run { flatMap { it.intervals.asList() } to flatMap { it.tags.asList() } } }
        val next = startStatistics()
        awaitMain { sent().run { first.isNotEmpty() && second.isNotEmpty() } }
        awaitMain { next.stored() == 0 }
        next.onDestroy()
        startStatistics().also { settle() }.onDestroy()

        val where = "52.2297,21.0122 ${GeoHashUtils.encode(21.0122, 52.2297, 12)}"
        assertEquals("41 true ${report.poiType.typeId} MAP_SCREEN MAP_MARKER_CLICK $where", sent().first.single().run {
            "$startTime ${endTime in noted} $depth ${AdvertScreen.fromInt(priority)} ${AdvertAction.fromInt(count, AdvertType.POI_ADVERT)} " +
                "${marker.location.vertical},${marker.location.horizontal} ${marker.label}" })
        assertEquals("31 true 3 UNKNOWN BANNER_VIEW $where", sent().second.single().run {
            "$startTime ${endTime in noted} $value ${AdvertScreen.fromInt(mode)} ${AdvertAction.fromInt(count, AdvertType.BANNER_ADVERT)} " +
                "${timing.location.vertical},${timing.location.horizontal} ${timing.label}" })
    }
}
