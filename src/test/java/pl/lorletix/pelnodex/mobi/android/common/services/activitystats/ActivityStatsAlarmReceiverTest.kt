package pl.lorletix.pelnodex.mobi.android.common.services.activitystats

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.content.Intent
import app.device.awaitMain
import app.device.serveEndpoint
import app.device.startLoggedInStandIn
import app.prefs.ServerEndpoint
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServer

/**
 * Usage statistics of the previous version: the receiver counts the seconds on the screen last reported
 * and, on its hourly send alarm, reports the screens' work times to the ingest, with one waiting feature click in
 * a report of its own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityStatsAlarmReceiverTest {

    private lateinit var app: Application
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        server = app.startLoggedInStandIn()
        server.serveEndpoint(ServerEndpoint.OLD_KAFKA_SERVER_ADDRESS, ServerEndpoint.OLD_KAFKA_SERVER_PORT, ServerEndpoint.OLD_KAFKA_SERVER_SSL)
    }

    @After
    fun tearDown() {
        ActivityStatsAlarmReceiver.clearStats()
        server.stop()
    }

    private fun broadcast(intent: Intent) = ActivityStatsAlarmReceiver().onReceive(app, intent)

    @Test
    fun theSendAlarmReportsTheScreenTimesAndAClick() {
        ActivityStatsAlarmReceiver.resetStats()
        val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextScheduledAlarm!!
        assertEquals(AlarmManager.INTERVAL_HOUR, alarm.interval)

        broadcast(Intent().putExtra("activity_type", ActivityType.VECTOR_MAP_ACTIVITY.value))
        Thread.sleep(1100)
        broadcast(Intent().putExtra("feat_clk_actv_data", "dashboard").putExtra("feat_tpe", 3))
        broadcast(Intent().putExtra("activity_send", true))
        awaitMain { server.eventReports().size == 2 }

        val reports = server.eventReports().associateBy { it.type }
        val times = reports.getValue(102).checkWorkTime
        assertTrue("vector map seconds ${times.bytesIn}", times.bytesIn >= 1)
        assertEquals(0L, times.totalCount)
        val click = reports.getValue(104).featureClick
        assertEquals(3, click.number)
        assertEquals("dashboard", click.text)
    }
}
