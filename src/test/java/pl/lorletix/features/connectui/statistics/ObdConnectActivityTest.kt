package pl.lorletix.features.connectui.statistics

import android.app.Application
import android.content.Intent
import android.os.Looper
import app.device.openAppContext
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

/** Job 40 (trip statistics): the statistics screen draws the latest track the OBD service recorded on the chosen chart. */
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
        repeat(17) { samples.collectSample3(readings) }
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
}
