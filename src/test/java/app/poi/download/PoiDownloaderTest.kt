package app.poi.download

import android.app.Application
import android.os.Looper
import app.device.awaitMain
import app.device.openAppStorage
import app.device.serveEndpoint
import app.device.startLoggedInStandIn
import app.events2.Poi
import app.network.messages.poi.MobilePoiAlertsRequestMessage
import app.network.messages.poi.MobileSpeedCheckerPoiRequestMessage
import app.network.messages.poi.PoiResponseMessage
import app.poi.model.PoiStatistics
import app.poi.motile.MotilePoi
import app.poi.speedchecker.SpeedCheckerPoi
import app.prefs.ServerEndpoint
import app.proto.messages2.Messages6
import app.service2.ServiceHandler
import com.google.protobuf.nano.MessageNano
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.events.model.ISimpleLocation
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.libraries.network.model.Coordinates

/**
 * Speed checkers and POI warnings: the POI download of CommonService's POI service asks the POI server for the reports and for the
 * speed checkers around the driver and hands both on together; when the speed-checker request fails, the reports
 * already received are still handed on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PoiDownloaderTest {

    private val completed = mutableListOf<List<Poi>>()

    private fun downloader() = PoiDownloader().apply {
        handler = ServiceHandler(Looper.getMainLooper())
        callback = object : PoiDownloaderBase.PoiDownloadCallback {
            override fun onPoisReceived(poiList: List<Poi>?, downloadLocation: ISimpleLocation?) {}
            override fun onDownloadCompleted(poiList: List<Poi>?, downloadLocation: ISimpleLocation?) {
                completed += poiList.orEmpty().toList()
            }
            override fun onDownloadFailed(downloadLocation: ISimpleLocation?) {}
            override fun onStatisticsReceived(statistics: PoiStatistics?) {}
        }
    }

    @Test
    fun speedCheckersAroundTheDriverComeWithTheDownload() {
        val app = RuntimeEnvironment.getApplication()
        val server = app.startLoggedInStandIn()
        try {
            server.serveEndpoint(ServerEndpoint.POI_SERVER_ADDRESS, ServerEndpoint.POI_SERVER_PORT, ServerEndpoint.POI_SERVER_SSL)
            server.addSpeedChecker(52.01, 21.0, 50)
            server.addSpeedChecker(53.0, 21.0, 70)
            val here: ILocation = PelnodexLocation("gps", 52.0, 21.0)
            val downloader = downloader()

            // As the download state asks: the reports, then the speed checkers.
            downloader.getPois(here)
            downloader.getSpeedCheckers(here)
            awaitMain { completed.any { it.isNotEmpty() } }

            val checker = completed.last().single() as SpeedCheckerPoi
            assertEquals(50, checker.speedLimit)
            assertEquals(52.01, checker.location.latitude, 1e-4)
            downloader.onDestroy()
        } finally {
            server.stop()
        }
    }

    /** The alerts answer with one report, sent at [timestamp], about 450 m north of 52.0, 21.0. */
    private fun oneReport(timestamp: Long) = PoiResponseMessage().apply {
        parseFrom(MessageNano.toByteArray(Messages6.CacheSnapshot().apply {
            header = Messages6.Stats()
            sections = arrayOf(Messages6.Event3().apply {
                this.timestamp = timestamp
                setKind(1)
                location = Messages6.Header3().apply { latitude = 52.004f; longitude = 21.0f }
            })
        }))
    }

    @Test
    fun reportsAreHandedOnWhenTheSpeedCheckerRequestFails() {
        val here = Coordinates(52.0, 21.0)
        val downloader = downloader()
        val reports = oneReport(11L)

        downloader.onSuccess(MobilePoiAlertsRequestMessage().apply { position = here }, reports)
        downloader.onNetworkFail(MobileSpeedCheckerPoiRequestMessage().apply { coordinates = here })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(11L), completed.last().map { it.id })
    }

    @Test
    fun theReportsAloneAreNotHandedOnAsAnEmptyDownload() {
        RuntimeEnvironment.getApplication().openAppStorage()
        val downloader = downloader()
        val reports = oneReport(12L)

        // The speed checkers' answer is still to come: the map keeps what it shows.
        downloader.onSuccess(MobilePoiAlertsRequestMessage().apply { position = Coordinates(52.0, 21.0) }, reports)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(emptyList<List<Poi>>(), completed)
    }

    @Test
    fun aWorkingSnowPloughBesideAFinishedOneIsHandedOn() {
        RuntimeEnvironment.getApplication().openAppStorage()
        val here = Coordinates(52.0, 21.0)
        val downloader = downloader()
        fun plough(key: String, working: Boolean) = Messages6.Record5().apply {
            label = key
            detail = Messages6.Header3().apply { latitude = 52.004f; longitude = 21.0f }
            width = 90
            mode = 1
            enabled = working
        }
        val reports = PoiResponseMessage().apply {
            parseFrom(MessageNano.toByteArray(Messages6.CacheSnapshot().apply {
                header = Messages6.Stats()
                notes = arrayOf(plough("finished", false), plough("working", true))
            }))
        }

        downloader.onSuccess(MobilePoiAlertsRequestMessage().apply { position = here }, reports)
        downloader.onNetworkFail(MobileSpeedCheckerPoiRequestMessage().apply { coordinates = here })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("working"), completed.last().map { (it as MotilePoi).name })
    }
}
