package pl.lorletix.pelnodex.mobi.android.common.newmap

import android.app.Application
import android.os.Looper
import androidx.databinding.DataBindingUtil
import app.crashlog.feature.ConsoleFileTagLogger
import app.device.serveEndpoint
import app.device.startLoggedInStandIn
import app.events2.EventBus
import app.location.status.LocationEvent2
import app.poi.alerts.RoadAlertType
import app.poi.analysis.DefaultAnalyzerRegistry
import app.poi.analysis.PoiManager
import app.poi.analysis.PoiServiceManager
import app.poi.download.PoiDownloader
import app.poi.model2.AbstractPoi
import app.prefs.ServerEndpoint
import app.ticker.HandlerTicker
import app.traffic.poi.RalleVikDownloader
import app.ui.binding.MapInformDynamicBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.pelnodex.mobi.android.core.R
import pl.lorletix.pelnodex.mobi.android.common.ui.views.CustomSwipeView
import standin.StandInServer
import java.time.Duration

/**
 * Job 26 (confirm and deny on the map): driving north at 79 km/h towards a police report of another driver, the POI
 * service that CommonService runs downloads it from the POI server, its analyzer warns of it in the map's inform
 * panel, and the panel's confirm button sends the confirmation that the server counts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.mapbox.mapboxsdk"])
class NewMapInformTest {

    private lateinit var server: StandInServer
    private var pois: PoiServiceManager? = null

    @After
    fun tearDown() {
        pois?.onDestroy()
        server.stop()
        EventBus.clearAll()
    }

    private fun drive(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aReportAheadIsWarnedOfAndConfirmedToTheServer() {
        val app = RuntimeEnvironment.getApplication()
        server = app.startLoggedInStandIn()
        server.serveEndpoint(ServerEndpoint.POI_SERVER_ADDRESS, ServerEndpoint.POI_SERVER_PORT, ServerEndpoint.POI_SERVER_SSL)
        val police = server.addReport(RoadAlertType.POLICE.value, 52.009, 21.0)
        EventBus.clearAll()
        val map = Robolectric.buildActivity(NewMapActivity::class.java).setup().get()
        // The POI service as AppServiceManager builds it for CommonService, with the analyzers BaseApplication sets.
        pois = PoiServiceManager(PoiDownloader(), RalleVikDownloader(),
            PoiManager<AbstractPoi>(HandlerTicker(1000), DefaultAnalyzerRegistry(),
                ConsoleFileTagLogger("PoiAnalyzerService", "pelnodex-log.txt")), app).apply { onCreate() }

        val panel = map.findViewById<CustomSwipeView>(R.id.topNewInformContainer)
        var latitude = 52.0
        // A fix a second, 22 m (79 km/h) further north each time, until the warning shows; the clock moves with
        // the fixes, and the POI service's thread is given a moment for each.
        repeat(60) {
            if (panel.childCount == 0) {
                EventBus.postEvent(LocationEvent2(PelnodexLocation("gps", latitude, 21.0).apply {
                    bearing = 0f
                    speed = 22f
                    time = System.currentTimeMillis()
                }), true)
                latitude += 22 / 111_320.0
                drive(1000)
            }
        }
        val inform = DataBindingUtil.getBinding<MapInformDynamicBinding>(panel.getChildAt(0))!!
        inform.buttonInformConfirm!!.performClick()
        repeat(50) { if (server.confirmations(police) == 0) drive(100) }

        assertEquals(1, server.confirmations(police))
    }
}
