package app.guide.resolver

import android.app.Application
import android.os.Looper
import app.device.awaitMain
import app.device.startBetaService
import app.device.startLoggedInStandIn
import app.drive.geocode.CalculateWaypointEvent
import app.events2.EventBus
import app.location.status.CurrentLocationEvent
import app.navigation.progress.NavigationInstruction
import app.navigation.progress.NavigationStub
import app.prefs.ServerEndpoint
import app.routing.RoutesAndGeocodesEvent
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
import pl.lorletix.libraries.geocode.GeocodeAdapter
import pl.lorletix.libraries.network.model.GeocodeDescription
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.NavigationBroadcasts
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.NavigationState
import standin.StandInServer

/**
 * Route and navigation: a place chosen as the destination (as the search's map preview posts it) makes the
 * app's navigation ask the NAVI server (stand-in) for a route from the driver's position; the route it gets starts
 * the navigation, and the next position on the way brings its guidance.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NaviManagerRouteTest {

    private lateinit var server: StandInServer
    private lateinit var naviManager: NaviManager
    private val destination = GeocodeDescription().apply {
        name = "Marszałkowska"
        coordinates = pl.lorletix.libraries.network.model.Coordinates(52.2300, 21.0100)
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        server = app.startLoggedInStandIn()
        naviManager = server.startBetaService(app, ServerEndpoint.NAVI_SERVER_ADDRESS, ServerEndpoint.NAVI_SERVER_PORT,
            ServerEndpoint.NAVI_SERVER_SSL) { NaviManager(app) }
    }

    @After
    fun tearDown() {
        naviManager.onDestroy()
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
        EventBus.clearAll()
    }

    private fun driveAt(latitude: Double, longitude: Double) {
        EventBus.postEvent(CurrentLocationEvent(PelnodexLocation("gps", latitude, longitude).apply {
            speed = 13.9f
            bearing = 0f
            accuracy = 5f
            time = System.currentTimeMillis()
        }), false)
        awaitMain { naviManager.lastLocation?.latitude == latitude }
    }

    @Test
    fun aChosenDestinationGetsARouteAndGuidance() {
        driveAt(52.2200, 21.0100)
        EventBus.postEvent(CalculateWaypointEvent(listOf(GeocodeAdapter(destination))), false)
        awaitMain { EventBus.getRetainedOfType(RoutesAndGeocodesEvent::class.java)?.routes?.isNotEmpty() == true }

        // About 1.11 km north, in a straight line, at 50 km/h.
        val route = EventBus.getRetainedOfType(RoutesAndGeocodesEvent::class.java)!!.routes.first()
        assertEquals(1112f, route.distance, 5f)
        assertEquals(route.distance / (50 / 3.6f), route.duration, 1f)
        assertEquals(NavigationState.NAVIGATING, NavigationBroadcasts.getNavigationState())

        driveAt(52.2210, 21.0100)
        awaitMain { EventBus.getRetainedOfType(NavigationInstruction::class.java) != null }
        val guidance = EventBus.getRetainedOfType(NavigationInstruction::class.java)!!
        assertTrue("${guidance.distanceLeft}", guidance.distanceLeft in 900..1100)
    }

    /**
     * Navigation stopped, the driver drives on and chooses the place again: the new route's first guidance counts from
     * where he is (445 m before it), not from where the navigation stopped.
     */
    @Test
    fun aDestinationChosenAfterAStopIsGuidedFromWhereTheDriverIs() {
        driveAt(52.2200, 21.0100)
        EventBus.postEvent(CalculateWaypointEvent(listOf(GeocodeAdapter(destination))), false)
        awaitMain { naviManager.routes.isNotEmpty() }
        driveAt(52.2210, 21.0100)
        EventBus.postEvent(NavigationStub(), false)
        awaitMain { naviManager.routes.isEmpty() }
        driveAt(52.2250, 21.0100)
        driveAt(52.2260, 21.0100)

        EventBus.postEvent(CalculateWaypointEvent(listOf(GeocodeAdapter(destination))), false)
        awaitMain { naviManager.routes.isNotEmpty() }

        assertEquals(445.0, EventBus.getRetainedOfType(NavigationInstruction::class.java)!!.distanceLeft.toDouble(), 2.0)
    }
}
