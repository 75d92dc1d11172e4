package app.map.poi.viewmodel

import android.app.Application
import app.client.core.cards.ServiceCategory
import app.device.awaitMain
import app.device.serveEndpoint
import app.device.startLoggedInStandIn
import app.events2.EventBus
import app.poi2.PetrolStationPoi2
import app.prefs.ServerEndpoint
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.lorletix.libraries.events.model.PelnodexLocation
import standin.StandInServer

/**
 * Nearby map, petrol stations: the list asks the POI server (stand-in) for the stations in the area
 * around the driver, lists the one within reach and not a far one, and marks it with its price of the driver's
 * first fuel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PetrolStationsViewModelTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = RuntimeEnvironment.getApplication().startLoggedInStandIn()
        server.serveEndpoint(ServerEndpoint.POI_SERVER_ADDRESS, ServerEndpoint.POI_SERVER_PORT, ServerEndpoint.POI_SERVER_SSL)
        EventBus.clearAll()
    }

    @After
    fun tearDown() {
        server.stop()
        EventBus.clearAll()
    }

    @Test
    fun stationsAroundTheDriverAreListedWithTheirPrice() {
        // Fuel 1 is PB95, the first of the default fuel order; source 2 is the price provider (FLOTEX).
        server.addPetrolStation("Marszałkowska", 52.2310, 21.0130, 1, 619, 2)
        server.addPetrolStation("Piotrkowska", 51.7592, 19.4560, 1, 599, 2)
        val stations = PetrolStationsViewModel(ServiceCategory.PetrolStationCategory.PetrolStationInstance)

        stations.onLocationChanged(PelnodexLocation("gps", 52.2297, 21.0122), null)
        stations.refresh()
        awaitMain { stations.results.value != null }

        val listed = stations.results.value!!.map { it as PetrolStationPoi2 }
        assertEquals(listOf("Marszałkowska"), listed.map { it.name })
        assertTrue(listed.single().note, listed.single().note!!.endsWith("6.19"))
    }
}
