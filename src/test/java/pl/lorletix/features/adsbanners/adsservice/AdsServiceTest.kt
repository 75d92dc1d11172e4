package pl.lorletix.features.adsbanners.adsservice

import android.app.Application
import android.os.Looper
import app.action2.FeatureRegistry
import app.ads.campaign.AdsEvent
import app.config.build.UserAccountStore
import app.dashboard.messages.BannerCampaignsResponse
import app.device.awaitMain
import app.device.installAppEnvironment
import app.device.startStandInAccountServer
import app.events2.EventBus
import app.events2.LastLocationStore
import app.gps.model.PoiEvent
import app.user.User2
import app.vehicle.banner.BannerType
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
import pl.lorletix.libraries.events.model.PelnodexLocation
import standin.StandInServer

/**
 * Job 95 (own banners): the ads manager that the feature registry builds by name asks the MAIN server for the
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
}
