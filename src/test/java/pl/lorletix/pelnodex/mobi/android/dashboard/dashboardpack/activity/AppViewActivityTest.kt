package pl.lorletix.pelnodex.mobi.android.dashboard.dashboardpack.activity

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.device.installAppEnvironment
import app.device.startStandInAccountServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import standin.StandInServer

/**
 * The car dashboard (job 44): the garage screen asks the MAIN server stand-in for the user's vehicle and shows
 * the car it holds; a user without a car gets the add-car card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppViewActivityTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 7L, userId = 0L, uptime = 1L)
        server = app.startStandInAccountServer()
        App.context = app
    }

    @After
    fun tearDown() = server.stop()

    private fun openGarage(): AppViewActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), AppViewActivity::class.java)
            .putExtra(AppViewActivity.configuratorKey, "DashboardPackCarMainFragment")
        return Robolectric.buildActivity(AppViewActivity::class.java, intent).setup().get()
    }

    private fun waitFor(done: () -> Boolean) = repeat(800) {
        if (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
    }

    @Test
    fun theGarageShowsTheUsersCar() {
        server.addCar(0L, "Skoda", "Octavia", 1_800_000_000_000L, 1_810_000_000_000L)
        val garage = openGarage()
        val added = garage.findViewById<View>(R.id.cardCarAdded)
        waitFor { added.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, added.visibility)
        assertEquals(View.GONE, garage.findViewById<View>(R.id.cardCarNotAdded).visibility)
        assertEquals("Skoda Octavia", garage.findViewById<TextView>(R.id.carName).text.toString())
    }

    @Test
    fun withoutACarTheGarageOffersToAddOne() {
        val garage = openGarage()
        val notAdded = garage.findViewById<View>(R.id.cardCarNotAdded)
        waitFor { notAdded.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, notAdded.visibility)
        assertEquals(View.GONE, garage.findViewById<View>(R.id.cardCarAdded).visibility)
    }
}
