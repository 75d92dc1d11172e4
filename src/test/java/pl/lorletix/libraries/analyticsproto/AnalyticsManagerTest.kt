package pl.lorletix.libraries.analyticsproto

import android.app.Application
import android.content.Intent
import android.os.Looper
import app.analytics.event.AnalyticsAction
import app.device.installAppEnvironment
import app.device.openAppStorage
import app.device.serveEndpoint
import app.events2.EventBus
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
import pl.lorletix.libraries.radio.domain.RadioNotificationReceiver
import standin.StandInServer

/**
 * Analytics upload: with the analytics service started, the event that the radio notification's stop
 * button posts reaches the Kafka ingest stand-in under its analytics and action ids.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsManagerTest {

    private lateinit var server: StandInServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 7L, userId = 0L, uptime = 1L)
        app.openAppStorage()
        EventBus.clearAll()
        server = StandInServer.start(true)
        server.serveEndpoint(ServerEndpoint.KAFKA_SERVER_ADDRESS, ServerEndpoint.KAFKA_SERVER_PORT, ServerEndpoint.KAFKA_SERVER_SSL)
    }

    @After
    fun tearDown() {
        server.stop()
        EventBus.clearAll()
    }

    @Test
    fun aPostedEventIsUploaded() {
        val manager = AnalyticsManager(app)
        manager.onCreate(0L)
        shadowOf(Looper.getMainLooper()).idle()
        RadioNotificationReceiver().onReceive(app, Intent("com.google.android.exoplayer.stop"))

        val sent = AnalyticsAction.DASHBOARD_ANALYTICS_SEND
        repeat(100) {
            if (server.analyticsEvents(sent.analyticsId, sent.actionId) == 0) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
        }
        assertEquals(1, server.analyticsEvents(sent.analyticsId, sent.actionId))
        manager.onDestroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
