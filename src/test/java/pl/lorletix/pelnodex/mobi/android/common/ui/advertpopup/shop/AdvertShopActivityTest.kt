package pl.lorletix.pelnodex.mobi.android.common.ui.advertpopup.shop

import android.app.Application
import android.content.Intent
import android.location.Location
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import app.charging.model.ServiceStation
import app.device.openAppContext
import app.drive.geocode.CalculateWaypointEvent
import app.events2.EventReceiver
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.libraries.events.model.SimpleLocation
import pl.lorletix.pelnodex.mobi.android.base.R
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.common.services.location.LocationProvider

/**
 * Shop advert pop-up (the older version's screen): it names the shop and its distance from
 * the driver, and "navigate" hands the shop to the route planner as one waypoint and closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdvertShopActivityTest {

    private val receiver = EventReceiver(this, Dispatchers.Unconfined)

    @After
    fun tearDown() {
        receiver.unsubscribeAll()
        LocationProvider.currentLocation = null
    }

    @Test
    fun navigateSendsTheShopAsAWaypoint() {
        val app = RuntimeEnvironment.getApplication()
        App.context = app
        app.openAppContext()
        LocationProvider.currentLocation = Location("gps").apply { latitude = 52.0; longitude = 21.0 }
        val waypoints = mutableListOf<CalculateWaypointEvent>()
        receiver.subscribeTo(CalculateWaypointEvent::class.java, { waypoints.add(it) }, true)

        val shop = Gson().fromJson("""{"id": 7, "title": "Garden centre"}""", ServiceStation::class.java)
        val advert = Intent(app, AdvertShopActivity::class.java)
            .putExtra(AdvertShopActivity.POPUP_MODEL, shop)
            .putExtra(AdvertShopActivity.SHOP_LOCATION, SimpleLocation(52.01, 21.0))
        val screen = Robolectric.buildActivity(AdvertShopActivity::class.java, advert).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Garden centre", screen.findViewById<TextView>(R.id.titleBarText).text.toString())
        val navigate = screen.findViewById<Button>(R.id.navigateButton)
        assertTrue(navigate.text.toString(), navigate.text.startsWith("Navigate in 1"))

        navigate.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val stop = waypoints.single().geocodes.single()
        assertEquals(52.01, stop.location!!.latitude, 1e-6)
        assertTrue(screen.isFinishing)
    }
}
