package pl.lorletix.pelnodex.mobi.android.common.services.ads

import android.app.Activity
import android.app.Application
import app.action2.AppIntents
import app.device.awaitMain
import app.device.serveEndpoint
import app.device.startLoggedInStandIn
import app.prefs.ServerEndpoint
import app.roadservice.model.BannerClickEvent
import app.roadservice.model.EventType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import pl.lorletix.pelnodex.mobi.android.common.services.ads.model.AdProvider
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServer

/**
 * A click on a banner the app draws itself (the Yu offer banner) opens the advertiser's view and
 * reports the click, with the advertiser, to the event ingest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackingServiceTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        server = app.startLoggedInStandIn()
        server.serveEndpoint(ServerEndpoint.OLD_KAFKA_SERVER_ADDRESS, ServerEndpoint.OLD_KAFKA_SERVER_PORT, ServerEndpoint.OLD_KAFKA_SERVER_SSL)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun aYuBannerClickOpensYuAndIsReported() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        TrackingService.getInstance().onAdClick(AdProvider.YU, activity)

        assertEquals(0, shadowOf(activity).nextStartedActivity.getIntExtra(AppIntents.APP_VIEW_ACTION, -1))
        awaitMain { server.eventReports().isNotEmpty() }
        val report = server.eventReports().single()
        assertEquals(EventType.USER_ACTION_EVENT.value(), report.type)
        assertEquals(BannerClickEvent.CLICK_ADS_BANNERS.value(), report.userAction.priority)
        assertEquals("YU", report.userAction.description)
    }
}
