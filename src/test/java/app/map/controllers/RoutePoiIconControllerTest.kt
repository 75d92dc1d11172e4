package app.map.controllers

import android.app.Application
import android.view.View
import android.widget.TextView
import app.device.DistanceFormatter
import app.device.awaitMain
import app.device.startBetaService
import app.device.startLoggedInStandIn
import app.drive.geocode.CalculateWaypointEvent
import app.events2.EventBus
import app.guide.resolver.NaviManager
import app.location.status.CurrentLocationEvent
import app.prefs.ServerEndpoint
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
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.libraries.geocode.GeocodeAdapter
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.libraries.network.model.GeocodeDescription
import pl.lorletix.libraries.network.model.navi.PoiOnRoute
import pl.lorletix.pelnodex.mobi.android.common.newmap.NewMapActivity
import pl.lorletix.pelnodex.mobi.android.common.newmap.routepoi.RoutePoiActivity
import pl.lorletix.pelnodex.mobi.android.core.R
import standin.StandInServer

/**
 * POIs along the route: navigating to a petrol station, the map's panel shows the station the NAVI server
 * (stand-in) lists on the route, with its distance; a tap opens the list of the route's POIs.
 */
@RunWith(RobolectricTestRunner::class)
// The map's native renderer can't load on this host: its native methods do nothing here.
@Config(application = Application::class, instrumentedPackages = ["com.mapbox.mapboxsdk"])
class RoutePoiIconControllerTest {

    private lateinit var server: StandInServer
    private lateinit var naviManager: NaviManager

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
        server.stop()
        EventBus.clearAll()
    }

    @Test
    fun theNextStationOnTheRouteShowsOnTheMap() {
        // Points that floats hold exactly: the panel keeps the POIs that stand at a waypoint.
        server.addPetrolStation("Stacja Północ", 52.25, 21.0, 1, 649, 0)
        val map = Robolectric.buildActivity(NewMapActivity::class.java).setup().get()
        EventBus.postEvent(CurrentLocationEvent(PelnodexLocation("gps", 52.24, 21.0)), false)
        awaitMain { naviManager.lastLocation != null }

        val station = GeocodeDescription().apply {
            name = "Stacja Północ"
            coordinates = Coordinates(52.25, 21.0)
        }
        EventBus.postEvent(CalculateWaypointEvent(listOf(GeocodeAdapter(station))), false)
        val panel = map.findViewById<View>(R.id.poiRoadIcon)
        awaitMain { panel.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, panel.visibility)
        // About 1.1 km north.
        assertEquals(DistanceFormatter.formatDistance(map, 1112), map.findViewById<TextView>(R.id.poiRouteDistanceText).text.toString())
        panel.performClick()
        val list = shadowOf(map).nextStartedActivity
        assertEquals(RoutePoiActivity::class.java.name, list.component!!.className)
        assertEquals("Stacja Północ", list.getParcelableArrayListExtra<PoiOnRoute>("route_pois")!!.single().name)
    }
}
