package pl.lorletix.pelnodex.mobi.android.common.newmap.nearby

import android.app.Application
import android.content.Intent
import android.view.View
import app.device.awaitMain
import app.device.serveEndpoint
import app.device.startLoggedInStandIn
import app.events2.EventBus
import app.events2.LastLocationStore
import app.poi.PoisEvent
import app.poi2.PetrolStationPoi2
import app.prefs.ServerEndpoint
import app.client.core.cards.ServiceCategory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.pelnodex.mobi.android.core.R
import standin.StandInServer

/**
 * Job 18 (nearby map): opened for petrol stations, as the search screen's start tab opens it, the screen lists the
 * stations that the POI server (stand-in) has around the driver.
 */
@RunWith(RobolectricTestRunner::class)
// The map's native renderer can't load on this host: its native methods do nothing here.
@Config(application = Application::class, instrumentedPackages = ["com.mapbox.mapboxsdk"])
class NearbyMapActivityTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = RuntimeEnvironment.getApplication().startLoggedInStandIn()
        server.serveEndpoint(ServerEndpoint.POI_SERVER_ADDRESS, ServerEndpoint.POI_SERVER_PORT, ServerEndpoint.POI_SERVER_SSL)
        EventBus.clearAll()
        LastLocationStore.currentLocation = PelnodexLocation("gps", 52.2297, 21.0122)
    }

    @After
    fun tearDown() {
        LastLocationStore.currentLocation = null
        server.stop()
        EventBus.clearAll()
    }

    @Test
    fun thePetrolStationsNearTheDriverShow() {
        server.addPetrolStation("Marszałkowska", 52.2310, 21.0130, 1, 619, 2)
        server.addPetrolStation("Piotrkowska", 51.7592, 19.4560, 1, 599, 2)
        val open = Intent(RuntimeEnvironment.getApplication(), NearbyMapActivity::class.java)
            .putExtra(NearbyMapActivity.CONFIGURATOR_EXTRA, ServiceCategory.PetrolStationCategory.PetrolStationInstance)
        val screen = Robolectric.buildActivity(NearbyMapActivity::class.java, open).setup().get()
        // The renderer's part: the map reports that it is ready.
        screen.getMapCallbacks().onAction(null)

        val sheet = screen.findViewById<View>(R.id.bottomSheet)
        awaitMain { sheet.visibility == View.VISIBLE }
        // The list's sheet opens for what was found, and the map marks the station near the driver.
        assertEquals(View.VISIBLE, sheet.visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.showListButton).visibility)
        val marked = EventBus.getRetainedOfType(PoisEvent::class.java)!!.pois.map { (it as PetrolStationPoi2).name }
        assertEquals(listOf("Marszałkowska"), marked)
    }
}
