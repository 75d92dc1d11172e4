package pl.lorletix.features.connectui.statistics

import android.app.Application
import android.content.Intent
import android.os.Looper
import app.connect.simulator.ObdSampleDatabase
import app.connectui.calendar.CalendarPresenterImpl
import app.device.awaitMain
import app.device.openAppContext
import app.device.startLoggedInStandIn
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.obd.data.CoolantTempItem
import app.obd.details.ObdChartParam
import app.obd.details.ObdStatisticDetailsFragment
import app.obd.model.ObdParamType
import app.obd.reading.SpeedReading
import app.obd.reading.engine.EngineLoadReading
import app.obd.reading.engine.EngineRpmReading
import app.obd.verification.ObdSamplesManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tracking.TrackingId

/**
 * Trip statistics: the statistics screen draws the latest track the OBD service recorded on the chosen chart;
 * a day picked in the calendar lists the drives the OBD service uploaded that day, from the server when this
 * device no longer holds them, and draws the first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ObdConnectActivityTest {

    @Test
    fun theLatestRecordedTrackIsDrawnOnTheChosenChart() {
        val app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        // What the OBD service does while connected: one sample of its four live readings a second, written to the
        // track's table in batches of 16.
        TrackingId.getInstance().setTrackId("ola:4215112026")
        val rpm = EngineRpmReading().apply { setNumericValue(2100f) }
        val readings = listOf(EngineLoadReading(), rpm, SpeedReading(), CoolantTempItem())
        val samples = ObdSamplesManager(app)
        repeat(17) { samples.collectSample(readings) }
        samples.release()

        val intent = Intent(app, ObdConnectActivity::class.java).putExtra(ObdConnectActivity.GO_TO_SUBFRAGMENT, ObdChartParam.ENGINE_RPM)
        val screen = Robolectric.buildActivity(ObdConnectActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val details = screen.supportFragmentManager.findFragmentByTag("OBD_STATISTIC_FRAGMENT")!!
            .childFragmentManager.findFragmentByTag("ObdStatisticDetailsFragment") as ObdStatisticDetailsFragment
        val rpmLine = details.lineChart.lineData.dataSets[0]
        assertEquals(16, rpmLine.entryCount)
        assertEquals(ObdParamType.ENGINE_RPM, rpmLine.getEntryForIndex(0).data)
        assertEquals(100f, rpmLine.getEntryForIndex(0).y, 0f)
    }

    @Test
    fun theReadingThatFillsTheBufferIsKept() {
        val app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        TrackingId.getInstance().setTrackId("ola:4215112028")
        val samples = ObdSamplesManager(app)
        // The 17th and the 33rd readings each write the 16 buffered before them.
        repeat(33) { samples.collectSample(listOf(EngineLoadReading(), EngineRpmReading(), SpeedReading(), CoolantTempItem())) }
        samples.release()

        val written = ObdSampleDatabase.getInstance(app).getTmpSamples("ola:4215112028", -1)
        assertEquals(32, written.count)
        written.close()
    }

    @Test
    fun aPickedDayShowsTheDrivesUploadedToTheServer() {
        val app = RuntimeEnvironment.getApplication()
        val server = app.startLoggedInStandIn()
        try {
            // A drive of 16 samples as the OBD service records it, uploaded by the samples manager's flush.
            val start = System.currentTimeMillis() / 1000L
            AppPreferencesHolder.appPreferences.putLongPref(PreferenceKey2.OBD_LAST_TRACK_DATE_START_IN_SECONDS, start)
            TrackingId.getInstance().setTrackId("ola:4215112027")
            val rpm = EngineRpmReading().apply { setNumericValue(2100f) }
            val samples = ObdSamplesManager(app)
            repeat(17) { samples.collectSample(listOf(EngineLoadReading(), rpm, SpeedReading(), CoolantTempItem())) }
            val database = ObdSampleDatabase.getInstance(app)
            samples.flushNow()
            awaitMain { !database.hasMoreTmpSamplesThan(0) }
            samples.release()
            // Logging out drops the device's samples.
            database.dropAllTables()

            val intent = Intent(app, ObdConnectActivity::class.java).putExtra(ObdConnectActivity.GO_TO_SUBFRAGMENT, ObdChartParam.ENGINE_RPM)
            val screen = Robolectric.buildActivity(ObdConnectActivity::class.java, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val details = screen.supportFragmentManager.findFragmentByTag("OBD_STATISTIC_FRAGMENT")!!
                .childFragmentManager.findFragmentByTag("ObdStatisticDetailsFragment") as ObdStatisticDetailsFragment
            CalendarPresenterImpl(null, database).onDateSelected(java.util.Date(start * 1000L))
            awaitMain { details.lineChart.lineData?.dataSets?.firstOrNull()?.entryCount == 16 }

            assertEquals(16, details.lineChart.lineData.dataSets[0].entryCount)
        } finally {
            server.stop()
        }
    }
}
