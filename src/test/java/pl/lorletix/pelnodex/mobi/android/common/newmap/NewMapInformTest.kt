package pl.lorletix.pelnodex.mobi.android.common.newmap

import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.crashlog.feature.ConsoleFileTagLogger
import app.device.ShadowNativeMapView
import app.device.awaitMain
import app.device.serveEndpoint
import app.device.startLoggedInStandIn
import app.events2.EventBus
import app.location.status.CurrentLocationEvent
import app.location.status.LocationEvent2
import app.location.status.LocationStatusEvent
import app.device.startBetaService
import app.drive.geocode.CalculateWaypointEvent
import app.guide.resolver.NaviManager
import app.network.messages.poi.PoiResponseMessage
import app.poi.alerts.RoadAlertType
import app.poi.analysis.DefaultAnalyzerRegistry
import app.poi.analysis.PoiManager
import app.poi.analysis.PoiServiceManager
import app.poi.download.PoiDownloader
import app.poi.hud.getMarkerStyle
import app.poi.model2.AbstractPoi
import app.poi2.DynamicPoi
import app.prefs.ServerEndpoint
import app.proto.messages2.Messages6
import app.ticker.HandlerTicker
import app.traffic.poi.RalleVikDownloader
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
 * Job 26 (confirm and deny on the map): driving north at 79 km/h towards a police report of another driver, the POI
 * service that CommonService runs downloads it from the POI server, its analyzer warns of it in the map's inform
 * panel, and the panel's confirm button sends the confirmation that the server counts. Job 12: the driver's
 * position shows on the ready map. Job 15: the guidance shows in the map's bottom cloud.
 */
@RunWith(RobolectricTestRunner::class)
// The map's native renderer can't load on this host: its native methods do nothing here, but for the camera.
@Config(application = Application::class, instrumentedPackages = ["com.mapbox.mapboxsdk"], shadows = [ShadowNativeMapView::class])
class NewMapInformTest {

    private lateinit var server: StandInServer
    private var pois: PoiServiceManager? = null
    private var navigation: NaviManager? = null

    @After
    fun tearDown() {
        pois?.onDestroy()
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

    @Test
    fun aReportAheadIsWarnedOfAndConfirmedToTheServer() {
        val app = RuntimeEnvironment.getApplication()
        server = app.startLoggedInStandIn()
        server.serveEndpoint(ServerEndpoint.POI_SERVER_ADDRESS, ServerEndpoint.POI_SERVER_PORT, ServerEndpoint.POI_SERVER_SSL)
        val police = server.addReport(RoadAlertType.POLICE.value, 52.009, 21.0)
        EventBus.clearAll()
        val map = Robolectric.buildActivity(NewMapActivity::class.java).setup().get()
        // The POI service as AppServiceManager builds it for CommonService, with the analyzers BaseApplication sets.
        pois = PoiServiceManager(PoiDownloader(), RalleVikDownloader(),
            PoiManager<AbstractPoi>(HandlerTicker(1000), DefaultAnalyzerRegistry(),
                ConsoleFileTagLogger("PoiAnalyzerService", "pelnodex-log.txt")), app).apply { onCreate() }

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

    /** Job 12: once the map is ready (its renderer reports the drawing surface), the driver's position shows on it. */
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

    /**
     * Job 15: navigating to a place the geocode server knows (chosen as the search's map preview posts it), the route the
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
        val driveAt = { latitude: Double ->
            EventBus.postEvent(CurrentLocationEvent(PelnodexLocation("gps", latitude, 21.0100).apply {
                speed = 13.9f
                bearing = 0f
                accuracy = 5f
                time = System.currentTimeMillis()
            }), false)
            awaitMain { navigation!!.lastLocation?.latitude == latitude }
        }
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
