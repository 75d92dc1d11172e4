package pl.lorletix.pelnodex.mobi.android.common.newmap

import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.Button
import androidx.appcompat.widget.SearchView
import androidx.core.view.descendants
import androidx.recyclerview.widget.RecyclerView
import app.cards.PoiActionButtons
import app.geocode.search.SearchResultFragment
import app.map.geometry.coordinatesToLocation
import app.navigation.progress.NavigationInstruction
import geocode.search.ui2.GeocodeSearchFragment
import location.geometry.toPelnodexLocation
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import pl.lorletix.libraries.geocode.GeocodeService
import pl.lorletix.pelnodex.mobi.android.common.newmap.search.newgeocode.GeocodeMapActivity
import pl.lorletix.pelnodex.mobi.android.common.newmap.search.newgeocode.GeocodeNewNaviActivity
import androidx.databinding.DataBindingUtil
import app.device.Screens
import app.device.ShadowNativeMapView
import app.device.awaitMain
import app.device.serveEndpoint
import app.device.startLoggedInStandIn
import app.events2.EventBus
import app.location.status.CurrentLocationEvent
import app.location.status.LocationEvent2
import app.location.status.LocationStatusEvent
import app.device.startBetaService
import app.device.startPoiService
import app.drive.geocode.CalculateWaypointEvent
import app.guide.resolver.NaviManager
import app.network.messages.poi.PoiResponseMessage
import app.poi.alerts.RoadAlertType
import app.poi.analysis.PoiServiceManager
import app.poi.hud.getMarkerStyle
import app.poi.model2.AbstractPoi
import app.poi2.DynamicPoi
import app.prefs.ServerEndpoint
import app.proto.messages2.Messages6
import app.ui.binding.MapInformDynamicBinding
import com.google.protobuf.nano.MessageNano
import com.mapbox.mapboxsdk.custom.MyLocationView
import com.mapbox.mapboxsdk.maps.MapView
import inform.status.InformStatusFactory
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import app.config6.AppCloseConfig
import app.core.runtime.config.MutableAppConfig
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.CloseActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.libraries.geocode.GeocodeAdapter
import pl.lorletix.libraries.network.model.GeocodeDescription
import pl.lorletix.pelnodex.mobi.android.common.newmap.naviprogress.NaviCloud
import pl.lorletix.pelnodex.mobi.android.common.ui.views.CustomSwipeView
import pl.lorletix.pelnodex.mobi.android.core.R
import standin.StandInServer

/**
 * Confirm and deny on the map: driving north at 79 km/h towards a police report of another driver, the POI
 * service that CommonService runs downloads it from the POI server, its analyzer warns of it in the map's inform
 * panel, and the panel's confirm button sends the confirmation that the server counts. The driver's
 * position shows on the ready map. The navigation's guidance shows in the map's bottom cloud.
 */
@RunWith(RobolectricTestRunner::class)
// The map's native renderer can't load on this host: its native methods do nothing here, but for the camera.
@Config(application = Application::class, instrumentedPackages = ["com.mapbox.mapboxsdk"], shadows = [ShadowNativeMapView::class])
class NewMapInformTest {

    private lateinit var server: StandInServer
    private var pois: PoiServiceManager? = null
    private var navigation: NaviManager? = null
    private var geocode: GeocodeService? = null

    @After
    fun tearDown() {
        pois?.onDestroy()
        geocode?.onDestroy()
        navigation?.onDestroy()
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
        EventBus.clearAll()
    }

    private fun drive(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A fix on the way (at 50 km/h), once the navigation has it. */
    private fun driveAt(latitude: Double, bearing: Float = 0f) {
        EventBus.postEvent(CurrentLocationEvent(PelnodexLocation("gps", latitude, 21.0100).apply {
            speed = 13.9f
            this.bearing = bearing
            accuracy = 5f
            time = System.currentTimeMillis()
        }), false)
        awaitMain { navigation!!.lastLocation?.latitude == latitude }
    }

    @Test
    fun aReportAheadIsWarnedOfAndConfirmedToTheServer() {
        val app = RuntimeEnvironment.getApplication()
        server = app.startLoggedInStandIn()
        server.serveEndpoint(ServerEndpoint.POI_SERVER_ADDRESS, ServerEndpoint.POI_SERVER_PORT, ServerEndpoint.POI_SERVER_SSL)
        val police = server.addReport(RoadAlertType.POLICE.value, 52.009, 21.0)
        EventBus.clearAll()
        val map = Robolectric.buildActivity(NewMapActivity::class.java).setup().get()
        pois = app.startPoiService()

        val panel = map.findViewById<CustomSwipeView>(R.id.topNewInformContainer)
        var latitude = 52.0
        // A fix a second, 22 m (79 km/h) further north each time, until the warning shows; the clock moves with
        // the fixes, and the POI service's thread is given a moment for each.
        repeat(60) {
            if (panel.childCount == 0) {
                EventBus.postEvent(LocationEvent2(PelnodexLocation("gps", latitude, 21.0).apply {
                    bearing = 0f
                    speed = 22f
                    time = System.currentTimeMillis()
                }), true)
                latitude += 22 / 111_320.0
                drive(1000)
            }
        }
        val inform = DataBindingUtil.getBinding<MapInformDynamicBinding>(panel.getChildAt(0))!!
        inform.buttonInformConfirm!!.performClick()
        repeat(50) { if (server.confirmations(police) == 0) drive(100) }

        assertEquals(1, server.confirmations(police))
    }

    /** Once the map is ready (its renderer reports the drawing surface), the driver's position shows on it. */
    @Test
    fun theDriversPositionShowsOnTheReadyMap() {
        server = RuntimeEnvironment.getApplication().startLoggedInStandIn()
        EventBus.clearAll()
        EventBus.postEvent(CurrentLocationEvent(PelnodexLocation("gps", 52.24, 21.0)))
        val map = Robolectric.buildActivity(NewMapActivity::class.java).setup().get()
        val mapView = map.findViewById<MapView>(R.id.fragment_map_view)
        MapView::class.java.getDeclaredMethod("onSurfaceCreated").apply { isAccessible = true }.invoke(mapView)
        // The day or night style is chosen a moment after the map is ready: the map stops its parts and starts them again
        // once the renderer reports the style loaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        val cursor = mapView.findViewById<MyLocationView>(R.id.myLocationView)
        assertEquals(View.VISIBLE, cursor.visibility)
    }

    /** Back on the map, opened over the dashboard, asks before closing the app: the map stays until the answer. */
    @Test
    fun backOnTheMapAsksBeforeClosing() {
        server = RuntimeEnvironment.getApplication().startLoggedInStandIn()
        // The app's close check, as the application sets it at start.
        MutableAppConfig().setPrimaryVerificator(AppCloseConfig())
        try {
            val map = Robolectric.buildActivity(NewMapActivity::class.java).setup().get()
            shadowOf(map).setIsTaskRoot(false)
            map.onBackPressed()
            assertEquals(CloseActivity::class.java.name, shadowOf(map).nextStartedActivityForResult.intent.component!!.className)
            assertFalse(map.isFinishing)
        } finally {
            MutableAppConfig().setPrimaryVerificator(null)
        }
    }

    /** The report grid's "Other" opens the services buttons: the map's entry button, then "Other", by touch on a phone. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun otherInTheReportGridOpensTheServicesButtons() {
        server = RuntimeEnvironment.getApplication().startLoggedInStandIn()
        EventBus.clearAll()
        val map = Robolectric.buildActivity(NewMapActivity::class.java).setup().get()
        val grid = map.findViewById<RecyclerView>(R.id.recyclerMapButtons)
        val label = { text: String -> grid.descendants.filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text } }

        Screens.tap(map.findViewById(R.id.entryButton))
        Screens.tap(label(map.getString(R.string.other)).parent as View)

        assertEquals(9, grid.childCount)
        assertTrue(label(map.getString(R.string.poi_back)).isShown)
    }

    /**
     * Navigating to a place the geocode server knows (chosen as the search's map preview posts it), the route the
     * NAVI server (stand-in) gives names its step after the place, and the navigation shows it in the map's bottom cloud.
     */
    @Test
    fun theNextStepShowsInTheBottomCloudWhileNavigating() {
        val app = RuntimeEnvironment.getApplication()
        server = app.startLoggedInStandIn()
        server.addPlace("Marszałkowska", "Warszawa", 52.2300, 21.0100)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        navigation = server.startBetaService(app, ServerEndpoint.NAVI_SERVER_ADDRESS, ServerEndpoint.NAVI_SERVER_PORT,
            ServerEndpoint.NAVI_SERVER_SSL) { NaviManager(app) }
        val map = Robolectric.buildActivity(NewMapActivity::class.java).setup().get()
        EventBus.postEvent(LocationStatusEvent(LocationStatusEvent.LocationStatus.ACTIVE))
        driveAt(52.2200)
        val place = GeocodeDescription().apply {
            name = "Marszałkowska"
            coordinates = pl.lorletix.libraries.network.model.Coordinates(52.2300, 21.0100)
        }
        EventBus.postEvent(CalculateWaypointEvent(listOf(GeocodeAdapter(place))), false)
        awaitMain { navigation!!.routes.isNotEmpty() }
        driveAt(52.2210)
        val cloud = map.findViewById<NaviCloud>(R.id.bottomCloud)
        awaitMain { cloud.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, cloud.visibility)
        assertEquals("Marszałkowska", cloud.findViewById<TextView>(R.id.bottomCloudText).text.toString())
    }
    /**
     * A new destination on the way: the driver searches a place, opens its preview and navigates there from its
     * card; under 600 m before arriving he does the same for a second place behind him, and later for a third one far
     * from the second's end. Each new route has its own guidance: the bottom cloud names its step and the distance
     * left falls as the drive goes on.
     */
    @Test
    fun aNewDestinationChosenOnTheWayHasItsOwnGuidance() {
        val app = RuntimeEnvironment.getApplication()
        server = app.startLoggedInStandIn()
        server.addPlace("Marszałkowska", "Warszawa", 52.2300, 21.0100)
        server.addPlace("Puławska", "Warszawa", 52.2000, 21.0100)
        server.addPlace("Wołoska", "Warszawa", 52.2050, 21.0100)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        geocode = server.startBetaService(app, ServerEndpoint.BETA_GEOCODE_SERVER_ADDRESS, ServerEndpoint.BETA_GEOCODE_SERVER_PORT,
            ServerEndpoint.BETA_GEOCODE_SERVER_SSL, ServerEndpoint.GEOCODE_SERVER_PORT) { GeocodeService(app) }
        navigation = server.startBetaService(app, ServerEndpoint.NAVI_SERVER_ADDRESS, ServerEndpoint.NAVI_SERVER_PORT,
            ServerEndpoint.NAVI_SERVER_SSL) { NaviManager(app) }
        val map = Robolectric.buildActivity(NewMapActivity::class.java).setup().get()
        EventBus.postEvent(LocationStatusEvent(LocationStatusEvent.LocationStatus.ACTIVE))
        val cloud = map.findViewById<NaviCloud>(R.id.bottomCloud)
        var latitude = 52.2200
        var bearing = 0f
        // A fix 111 m further along the road, heading north (0) or south (180).
        val driveOn = { step: Double ->
            latitude += step
            driveAt(latitude, bearing)
        }
        // Search, preview card, navigate; then the route the NAVI server gives for it.
        val navigateTo = { name: String ->
            val previous = navigation!!.routes.firstOrNull()
            val search = Robolectric.buildActivity(GeocodeNewNaviActivity::class.java).setup().get()
            search.findViewById<SearchView>(R.id.searchView).setQuery(name, false)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            val fragment = search.supportFragmentManager.findFragmentByTag(GeocodeSearchFragment.TAG) as GeocodeSearchFragment
            var results: SearchResultFragment? = null
            awaitMain {
                results = fragment.childFragmentManager.findFragmentById(R.id.geoFragmentsContainer) as? SearchResultFragment
                results?.results?.isNotEmpty() == true
            }
            results!!.requireView().findViewById<RecyclerView>(R.id.searchResultRecycler).findViewHolderForAdapterPosition(0)!!
                .itemView.performClick()
            val preview = shadowOf(search).nextStartedActivityForResult.intent
            val place = Robolectric.buildActivity(GeocodeMapActivity::class.java, preview).setup().get()
            val mapView = place.findViewById<MapView>(R.id.fragment_map_view)
            MapView::class.java.getDeclaredMethod("onSurfaceCreated").apply { isAccessible = true }.invoke(mapView)
            val destination = preview.getParcelableExtra<GeocodeDescription>(GeocodeMapActivity.EXTRA_DESTINATION)!!
            val navigateText = PoiActionButtons.followPoiButton(destination.coordinates!!.coordinatesToLocation().toPelnodexLocation()) {}.text
            var navigate: Button? = null
            awaitMain {
                navigate = place.findViewById<RecyclerView>(R.id.cardPoiRecycler).descendants.filterIsInstance<Button>()
                    .firstOrNull { it.isShown && it.text.toString() == navigateText }
                navigate != null
            }
            navigate!!.performClick()
            awaitMain { navigation!!.routes.firstOrNull().let { it != null && it !== previous } }
        }
        val distanceLeft = { EventBus.getRetainedOfType(NavigationInstruction::class.java)!!.distanceLeft }

        driveOn(0.0)
        navigateTo("Marszałkowska")
        repeat(5) { driveOn(0.001) }
        assertEquals(555.0, distanceLeft().toDouble(), 2.0)
        // 555 m before Marszałkowska, the driver turns back towards Puławska, 2780 m behind him.
        navigateTo("Puławska")
        bearing = 180f
        driveOn(-0.001)
        val atFirstFix = distanceLeft()
        driveOn(-0.001)
        val cloudText = cloud.findViewById<TextView>(R.id.bottomCloudText)
        awaitMain { cloud.visibility == View.VISIBLE && cloudText.text.toString() == "Puławska" }
        assertEquals(View.VISIBLE, cloud.visibility)
        assertEquals("Puławska", cloudText.text.toString())
        assertEquals(2668.0, atFirstFix.toDouble(), 2.0)
        assertEquals(2557.0, distanceLeft().toDouble(), 2.0)
        // 2446 m before Puławska, the driver chooses Wołoska, 1890 m ahead.
        driveOn(-0.001)
        navigateTo("Wołoska")
        driveOn(-0.001)
        val third = distanceLeft()
        driveOn(-0.001)
        awaitMain { cloud.visibility == View.VISIBLE && cloudText.text.toString() == "Wołoska" }
        assertEquals(View.VISIBLE, cloud.visibility)
        assertEquals("Wołoska", cloudText.text.toString())
        assertEquals(1779.0, third.toDouble(), 2.0)
        assertEquals(1668.0, distanceLeft().toDouble(), 2.0)
    }
}

/** Another driver's report with this id ahead, as the POI server sends it and the POI analyzer publishes it. */
fun reportAhead(id: Long): AbstractPoi {
    val download = PoiResponseMessage().apply {
        parseFrom(MessageNano.toByteArray(Messages6.CacheSnapshot().apply {
            header = Messages6.Stats()
            sections = arrayOf(Messages6.Event3().apply {
                timestamp = id
                setKind(1)
                location = Messages6.Header3().apply { latitude = 52.004f; longitude = 21.0f }
            })
        }))
    }
    val poi = DynamicPoi.fromPoi(download.dynamicPois.single())
    // The image the analyzer gives a new status (DynamicPoiAnalyzer.updateStatus); the HUD styles its inform by it.
    return InformStatusFactory.fromPoi<AbstractPoi>(poi).apply { imageId = poi.poiType.getMarkerStyle().drawableId.toLong() }
}
