package app.map.poi.viewmodel

import android.app.Application
import android.os.Looper
import app.client.core.cards.ServiceCategory
import app.device.installAppEnvironment
import app.device.openAppStorage
import app.events2.EventBus
import app.poi2.PetrolStationPoi2
import app.prefs.ServerEndpoint
import app.prefs.setPrivatePref
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.pelnodex.mobi.android.common.App
import standin.StandInServer

/**
 * Job 18 (nearby map, petrol stations): the list asks the POI server (stand-in) for the stations in the area
 * around the driver, lists the one within reach and not a far one, and marks it with its price of the driver's
 * first fuel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PetrolStationsViewModelTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 7L, userId = 0L, uptime = 1L)
        app.openAppStorage()
        App.context = app
        server = StandInServer.start(true)
        setPrivatePref(ServerEndpoint.POI_SERVER_ADDRESS, StandInServer.HOST)
        setPrivatePref(ServerEndpoint.POI_SERVER_PORT, server.port(ServerEndpoint.POI_SERVER_PORT))
        setPrivatePref(ServerEndpoint.POI_SERVER_SSL, false)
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
        repeat(400) {
            if (stations.results.value == null) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(25)
            }
        }

        val listed = stations.results.value!!.map { it as PetrolStationPoi2 }
        assertEquals(listOf("Marszałkowska"), listed.map { it.name })
        assertTrue(listed.single().note, listed.single().note!!.endsWith("6.19"))
    }
}
