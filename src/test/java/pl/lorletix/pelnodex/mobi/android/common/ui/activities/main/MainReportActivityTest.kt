package pl.lorletix.pelnodex.mobi.android.common.ui.activities.main

import android.app.Application
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.device.openAppContext
import pl.lorletix.pelnodex.mobi.android.common.App
import app.events2.EventBus
import app.events2.LastLocationStore
import app.poi.PoiType
import app.device.serveEndpoint
import app.device.startLoggedInStandIn
import app.prefs.ServerEndpoint
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.pelnodex.mobi.android.core.R
import pl.lorletix.pelnodex.mobi.android.common.newmap.nearby.NearbyMapActivity
import poi.notifier.PoiNotification

/** Job 13 (report screen without the map): the screen opens with its grid of report buttons; the first, police, reports police at the driver's position. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainReportActivityTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        App.context = app
        LastLocationStore.currentLocation = null
        EventBus.clearAll()
    }

    @After
    fun tearDown() {
        LastLocationStore.currentLocation = null
        EventBus.clearAll()
    }

    @Test
    fun thePoliceButtonReportsAtTheDriversPosition() {
        val screen = Robolectric.buildActivity(MainReportActivity::class.java).setup().get()
        LastLocationStore.currentLocation = PelnodexLocation("gps", 52.2297, 21.0122)
        shadowOf(Looper.getMainLooper()).idle()

        val buttons = screen.findViewById<RecyclerView>(R.id.recyclerButtons)
        assertEquals(9, buttons.adapter!!.itemCount)
        buttons.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val sent = EventBus.getRetainedOfType(PoiNotification::class.java)!!
        assertEquals(PoiNotification.Action2.NOTIFY_POI, sent.action)
        assertSame(PoiType.PoiKind.Police, sent.poiType)
        assertEquals(21.0122, sent.position!!.longitude, 1e-9)
    }

    /** Job 33 (fuel prices): the fuel-prices button asks the POI server for the stations around with their prices and shows them. */
    @Test
    fun theFuelPricesButtonShowsTheStationsAround() {
        val app = RuntimeEnvironment.getApplication()
        val server = app.startLoggedInStandIn()
        try {
            server.serveEndpoint(ServerEndpoint.POI_SERVER_ADDRESS, ServerEndpoint.POI_SERVER_PORT, ServerEndpoint.POI_SERVER_SSL)
            server.addPetrolStation("Stacja", 52.2301, 21.0125, 1, 659, 1)
            val screen = Robolectric.buildActivity(MainReportActivity::class.java).setup().get()
            LastLocationStore.currentLocation = PelnodexLocation("gps", 52.2297, 21.0122)
            shadowOf(Looper.getMainLooper()).idle()

            screen.findViewById<RecyclerView>(R.id.recyclerButtons).findViewHolderForAdapterPosition(6)!!.itemView.performClick()
            var opened: android.content.Intent? = null
            // The request goes out on the main thread's clock.
            repeat(60) {
                if (opened == null) {
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
                    Thread.sleep(50)
                    opened = shadowOf(screen).nextStartedActivity
                }
            }

            assertEquals(NearbyMapActivity::class.java.name, opened!!.component!!.className)
        } finally {
            server.stop()
        }
    }
}
