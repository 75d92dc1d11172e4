package pl.lorletix.features.prirenor.map

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import app.device.awaitMain
import app.device.installAppEnvironment
import app.device.openAppStorage
import app.drive.stats.TravelStatistics
import app.navigation.point.SimpleGeoPoint
import app.road.dao.TrackModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.features.prirenor.R
import java.time.Duration

/**
 * Job 77 (trip summary map): a trip opened from the drive-style list shows its figures in the stats sheet over
 * the map, and a tap on the figures opens the sheet.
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
}
