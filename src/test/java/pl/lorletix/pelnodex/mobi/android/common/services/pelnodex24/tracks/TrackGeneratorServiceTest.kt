package pl.lorletix.pelnodex.mobi.android.common.services.pelnodex24.tracks

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Base64
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.device.awaitMain
import app.device.installAppEnvironment
import app.device.openAppContext
import app.location2.LocationSampleDatabase
import app.proto.messages2.Messages12
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkService
import pl.lorletix.pelnodex.mobi.android.common.services.network.message.TrackRequest
import java.util.zip.GZIPInputStream

/**
 * The host of saving tracks (save tracks to the web portal): a start with a slot turns the drive's stored samples into a GeoJSON
 * line, hands it to the network hub for that slot under the given name (2 tries), and tells the screen it was sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackGeneratorServiceTest {

    @Test
    fun theDrivesSamplesGoToTheChosenSlotAsGeoJson() {
        val app = RuntimeEnvironment.getApplication()
        App.context = app
        app.openAppContext()
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 7L, userId = 0L, uptime = 1L)
        LocationSampleDatabase.getInstance(app).insertSamples(listOf(
            PelnodexLocation("gps", 52.1, 21.0).apply { time = 1000L },
            PelnodexLocation("gps", 52.2, 21.1).apply { time = 2000L }))
        var sent = false
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                sent = true
            }
        }, IntentFilter(TrackGeneratorService.sendTrackAction))

        Robolectric.buildService(TrackGeneratorService::class.java,
            Intent(app, TrackGeneratorService::class.java).putExtra("extra-id-slot", 2).putExtra("extra-track-name", "Do pracy"))
            .create().startCommand(0, 1)
        awaitMain { sent }

        val toHub = shadowOf(app).nextStartedService
        assertEquals(NetworkService::class.java.name, toHub.component!!.className)
        assertEquals(2, toHub.getIntExtra("request_try", 0))
        val track = (toHub.getSerializableExtra("request") as TrackRequest).createProtobufObject() as Messages12.Marker
        assertEquals(2, track.level)
        assertEquals("Do pracy", track.text)
        val geoJson = JSONObject(GZIPInputStream(Base64.decode(track.label, Base64.NO_WRAP).inputStream()).reader().readText())
        val line = geoJson.getJSONObject("geometry").getJSONArray("coordinates")
        assertEquals(2, line.length())
        assertEquals(21.1, line.getJSONArray(1).getDouble(0), 1e-9)
        assertTrue(geoJson.getJSONObject("properties").getJSONArray("times").getLong(0) == 1000L)
    }
}
