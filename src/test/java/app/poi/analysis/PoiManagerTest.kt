package app.poi.analysis

import android.app.Application
import app.crashlog.feature.ConsoleFileTagLogger
import app.device.openAppContext
import app.events2.EventBus
import app.network.messages.poi.PoiResponseMessage
import app.poi2.DynamicPoi
import app.proto.messages2.Messages6
import app.ticker.HandlerTicker
import com.google.protobuf.nano.MessageNano
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.pelnodex.mobi.android.common.App
import poi.notifier.PoiNotifierSnapshot
import poi.provider.HighwayPoiProvider

/**
 * Warnings about POIs ahead: the POI manager that CommonService runs takes each download as the POI
 * service hands it on, with the motorways of the highway provider beside the reports, and ranks the reports ahead
 * as the nearest warnings, nearest first (the motorways have their own analyzer).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PoiManagerTest {

    private fun report(id: Long, latitude: Double) = Messages6.Event3().apply {
        timestamp = id
        setKind(1)
        location = Messages6.Header3().apply {
            this.latitude = latitude.toFloat()
            longitude = 21.0f
        }
    }

    @Test
    fun reportsOfADownloadWithTheMotorwaysAreRankedNearestFirst() {
        val app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        App.context = app
        val manager = PoiManager<app.poi.model2.AbstractPoi>(HandlerTicker(1000), DefaultAnalyzerRegistry(),
            ConsoleFileTagLogger("PoiAnalyzerService", "pelnodex-log.txt"))
        val here = PelnodexLocation("gps", 52.0, 21.0)
        manager.onNewLocation(here)

        val download = PoiResponseMessage().apply {
            parseFrom(MessageNano.toByteArray(Messages6.CacheSnapshot().apply {
                header = Messages6.Stats()
                sections = arrayOf(report(12L, 52.0081), report(11L, 52.0036))
            }))
        }
        val pois = download.dynamicPois.map { DynamicPoi.fromPoi(it) } + HighwayPoiProvider().getPoisNear(here)
        manager.onNewPois(pois)

        val snapshot = EventBus.getRetainedOfType(PoiNotifierSnapshot::class.java)!!
        assertEquals(listOf(11L, 12L), snapshot.nearest.map { it.id })
    }
}
