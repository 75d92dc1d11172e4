package app.geocode2

import android.app.Application
import android.os.Looper
import app.device.awaitMain
import app.device.startBetaService
import app.device.startLoggedInStandIn
import app.events2.EventBus
import app.prefs.ServerEndpoint
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.libraries.geocode.GeocodeService
import pl.lorletix.libraries.network.model.GeocodeDescription
import standin.StandInServer

/**
 * Search address / place: the text typed into the search goes, trimmed and lowercased, to the geocode
 * server (stand-in), and the places it finds there come back to the search screen as remote results.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GeocodeSearchTest {

    private lateinit var server: StandInServer
    private lateinit var service: GeocodeService

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        server = app.startLoggedInStandIn()
        service = server.startBetaService(app, ServerEndpoint.BETA_GEOCODE_SERVER_ADDRESS, ServerEndpoint.BETA_GEOCODE_SERVER_PORT,
            ServerEndpoint.BETA_GEOCODE_SERVER_SSL, ServerEndpoint.GEOCODE_SERVER_PORT) { GeocodeService(app) }
    }

    @After
    fun tearDown() {
        service.onDestroy()
        server.stop()
        EventBus.clearAll()
    }

    @Test
    fun aTypedPlaceIsFoundOnTheGeocodeServer() {
        server.addPlace("Marszałkowska", "Warszawa", 52.2297, 21.0122)
        server.addPlace("Piotrkowska", "Łódź", 51.7592, 19.4560)
        var found: List<GeocodeDescription>? = null
        val search = GeocodeProviderImpl(object : GeocodeProvider.GeocodeProviderListener {
            override fun onNetworkError() {}
            override fun onLocalResult(result: List<GeocodeDescription>) {}
            override fun onRemoteResult(result: List<GeocodeDescription>) { found = result }
        })
        search.initialize()
        shadowOf(Looper.getMainLooper()).idle()

        search.searchRequest("  Marszałkowska ")
        awaitMain { found != null }
        search.uninitialize()

        assertEquals(listOf("marszałkowska"), server.geocodeQueries())
        val place = found!!.single()
        assertEquals("Marszałkowska", place.name)
        assertEquals(21.0122, place.coordinates!!.longitude, 1e-4)
    }
}
