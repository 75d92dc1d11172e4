package pl.lorletix.features.prirenor.drivestyle

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.device.installAppEnvironment
import app.device.openAppStorage
import app.proto.messages2.Messages3
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.features.prirenor.R

/** The drive-style history leaves out trips under 1 km and sums the kilometres of the rest. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DriveStyleActivityTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 1L, userId = 7L, uptime = 1L)
        app.openAppStorage()
    }

    private fun trip(id: String, score: Float, metres: Int) = Messages3.Measurement2().apply {
        label = id; ratio = score; delay = metres; duration = 1_700_000_000_000L; count = 600
    }

    @Test
    fun shortTripsAreLeftOutAndKilometresSummed() {
        val activity = Robolectric.buildActivity(DriveStyleActivity::class.java).setup().get()

        activity.onNewItems(listOf(trip("a", 80f, 2500), trip("b", 0f, 1800), trip("c", 61f, 900)), arrayListOf())
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, activity.findViewById<RecyclerView>(R.id.drivestylesRecyceler).adapter!!.itemCount)
        assertEquals("4", activity.findViewById<TextView>(R.id.distanceHistoryAmount).text.toString())
    }
}
