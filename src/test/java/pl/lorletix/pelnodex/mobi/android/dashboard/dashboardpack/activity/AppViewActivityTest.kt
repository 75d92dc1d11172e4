package pl.lorletix.pelnodex.mobi.android.dashboard.dashboardpack.activity

import android.Manifest
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.device.awaitMain
import app.device.startLoggedInStandIn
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
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import standin.StandInServer

/**
 * The car dashboard: the garage screen asks the MAIN server stand-in for the user's vehicle and shows
 * the car it holds with its power, engine capacity and year; a user without a car gets the add-car card, which opens the add-car screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppViewActivityTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = RuntimeEnvironment.getApplication().startLoggedInStandIn()
    }

    @After
    fun tearDown() = server.stop()

    private fun openGarage(): AppViewActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), AppViewActivity::class.java)
            .putExtra(AppViewActivity.configuratorKey, "DashboardPackCarMainFragment")
        return Robolectric.buildActivity(AppViewActivity::class.java, intent).setup().get()
    }

    @Test
    fun theGarageShowsTheUsersCar() {
        server.addCar(0L, "Skoda", "Octavia", 1_800_000_000_000L, 1_810_000_000_000L, 1598, 132, 2019, 5)
        val garage = openGarage()
        val added = garage.findViewById<View>(R.id.cardCarAdded)
        awaitMain { added.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, added.visibility)
        assertEquals(View.GONE, garage.findViewById<View>(R.id.cardCarNotAdded).visibility)
        assertEquals("Skoda Octavia", garage.findViewById<TextView>(R.id.carName).text.toString())
        fun ranking(id: Int) = garage.findViewById<View>(id).findViewById<TextView>(R.id.valueText).text.toString()
        assertEquals(listOf("132", "1.6", "2019"), listOf(ranking(R.id.powerRanking), ranking(R.id.capacityRanking), ranking(R.id.yearRanking)))
    }

    @Test
    fun withoutACarTheGarageOffersToAddOne() {
        val garage = openGarage()
        val notAdded = garage.findViewById<View>(R.id.cardCarNotAdded)
        awaitMain { notAdded.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, notAdded.visibility)
        assertEquals(View.GONE, garage.findViewById<View>(R.id.cardCarAdded).visibility)

        // With the camera allowed (the registration certificate is scanned), the add button opens the add-car screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        garage.findViewById<View>(R.id.addCarButton).performClick()
        val addCar = shadowOf(garage).nextStartedActivityForResult.intent
        assertEquals("pl.lorletix.features.addcar.ChooseCarActivity",
            garage.packageManager.resolveActivity(addCar, 0)!!.activityInfo.name)
    }
}
