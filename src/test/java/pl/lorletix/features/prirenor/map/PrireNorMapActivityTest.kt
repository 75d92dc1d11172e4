package pl.lorletix.features.prirenor.map

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.device.awaitMain
import app.device.installAppEnvironment
import app.device.openAppStorage
import app.device.startLoggedInStandIn
import app.drive.stats.TravelStatistics
import app.navigation.point.SimpleGeoPoint
import app.network.KotlinNetwork
import app.network.messages.tracklist.SendTrackDataRequest
import app.network.messages.tracklist.SytaVik
import app.road.dao.TrackModel
import app.travel.util.encodePolyline
import kotlinx.coroutines.runBlocking
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.features.prirenor.R
import pl.lorletix.features.prirenor.drivestyle.DriveStyleActivity
import java.time.Duration

/**
 * Trip summary map: a trip opened from the drive-style list shows its figures in the stats sheet over
 * the map, and a tap on the figures opens the sheet; a drive the app uploaded, opened from the history the server
 * lists, gets its route and counts from the server, also after Android emptied the app's cache.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.mapbox.mapboxsdk"])
class PrireNorMapActivityTest {

    @Test
    fun theTripsFiguresShowInTheSheetOverTheMap() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 7L, userId = 0L, uptime = 1L)
        app.openAppStorage()
        pl.lorletix.pelnodex.mobi.android.common.App.context = app
        val trip = TravelStatistics(
            "Kraków", 50.06, 19.94, 1_000L, 61_000L, 12_500, 300.0, 4, 120.6, 87.0, 1,
            2, 3, 0, 1, 5, listOf(SimpleGeoPoint(50.0, 19.9, true), SimpleGeoPoint(50.02, 19.92, true)), listOf(0, 50)
        )
        // What DriveStyleActivity.onTravelClicked sends.
        val intent = Intent(app, PrireNorMapActivity::class.java)
            .putExtra("DriveStyleActivity.DRIVE_STYLE_DATA", TrackModel(trip))
            .putExtra("SHOW_BUTTONS", false)
        val screen = Robolectric.buildActivity(PrireNorMapActivity::class.java, intent).setup().get()
        val distance = screen.findViewById<TextView>(R.id.th_travelDistance)
        awaitMain { distance.text.isNotEmpty() }

        println("Trip summary: ${distance.text}, ${screen.findViewById<TextView>(R.id.th_travelTime).text}")
        assertTrue(distance.text.isNotEmpty())
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, screen.bottomSheetBehavior.state)
        screen.findViewById<FrameLayout>(R.id.th_mainContainer).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(screen.bottomSheetBehavior.state in listOf(BottomSheetBehavior.STATE_SETTLING, BottomSheetBehavior.STATE_EXPANDED))
    }

    @Test
    fun anUploadedDriveOpenedFromTheHistoryGetsItsDetailsFromTheServer() {
        val app = RuntimeEnvironment.getApplication()
        val server = app.startLoggedInStandIn()
        try {
            // The user looked at the (empty) history before; then Android emptied the app's cache, as it may any time.
            val before = Robolectric.buildActivity(DriveStyleActivity::class.java).setup()
            awaitMain { before.get().findViewById<android.view.View>(R.id.emptyView).isShown }
            before.pause().stop().destroy()
            app.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
            // An 80 km drive from Kraków to Katowice: 3 thanks, 2 reports, top speed 118.
            val route = listOf(SimpleGeoPoint(50.06, 19.94, true), SimpleGeoPoint(50.26, 19.02, true)).encodePolyline()
            val drive = SytaVik("drive-7", startTime = System.currentTimeMillis() - 3_600_000, endTime = System.currentTimeMillis(),
                startPoint = "Kraków", destination = "Katowice", distance = 80_000, pointCount = 3, maxSpeed = 2,
                speedSum = 118.0, pointSum = 62, stopCount = 1, polyline = route, trafficList = arrayOf())
            runBlocking { KotlinNetwork.createReceiver(SendTrackDataRequest(listOf(drive))).send() }

            val history = Robolectric.buildActivity(DriveStyleActivity::class.java).setup().get()
            val list = history.findViewById<RecyclerView>(R.id.drivestylesRecyceler)
            awaitMain { (list.adapter?.itemCount ?: 0) > 0 }
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.drivestyleContainer).performClick()
            val trip = shadowOf(history).nextStartedActivity

            val screen = Robolectric.buildActivity(PrireNorMapActivity::class.java, trip).setup().get()
            val thanks = screen.findViewById<TextView>(R.id.th_thanksAmount)
            awaitMain { thanks.text.toString() == "3" }
            assertEquals("3", thanks.text.toString())
            assertEquals("2", screen.findViewById<TextView>(R.id.th_notifyAmount).text.toString())
            assertEquals(app.resources.getQuantityString(R.plurals.poi_notify_notifies, 2),
                screen.findViewById<TextView>(R.id.th_notifyText).text.toString())
            assertFalse(screen.findViewById<TextView>(R.id.th_notifyText).text.contains("%1\$s"))
        } finally {
            server.stop()
        }
    }
}
