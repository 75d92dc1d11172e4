package app.gps.samples

import android.app.Application
import android.os.Looper
import app.crashlog.feature.ConsoleFileTagLogger
import app.device.awaitMain
import app.device.startLoggedInStandIn
import app.message.LocationUploadRequest
import bravanix.AveragingBravaNix
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * GPS track upload: a track stored while offline is uploaded to the Kafka ingest when the samples service
 * starts, and leaves the store once the server has taken it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GpsSamplesManagerTest {

    @Test
    fun aStoredTrackIsUploadedAndThenDropped() {
        val app = RuntimeEnvironment.getApplication()
        val server = app.startLoggedInStandIn()
        val logger = ConsoleFileTagLogger("GpsSamplesManager", "pelnodex-1.txt")
        val uploader = GpsSamplesManager()
        val service = GpsSamplesManager2(GpsSamplesSender(logger, AveragingBravaNix(), uploader), uploader, logger, app)
        try {
            runBlocking { uploader.storage.insertSamples(LocationUploadRequest(byteArrayOf(1, 2, 3), 2737, listOf())) }
            assertEquals(1, uploader.storage.getSampleCount())

            service.onCreate(0L)
            awaitMain { uploader.storage.getSampleCount() == 0 }

            assertEquals(listOf(2737), server.uploadedTrackDistances())
            assertEquals(0, uploader.storage.getSampleCount())
        } finally {
            service.onDestroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }
}
