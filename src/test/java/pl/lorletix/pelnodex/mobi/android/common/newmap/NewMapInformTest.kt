package pl.lorletix.pelnodex.mobi.android.common.newmap

import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.device.ShadowNativeMapView
import app.device.awaitMain
import app.device.startLoggedInStandIn
import app.events2.EventBus
import app.events2.EventReceiver
import app.location.status.CurrentLocationEvent
import app.location.status.LocationStatusEvent
import app.navigation.progress.GuidanceEvent
import app.navigation.progress.NavigationInstruction
import app.network.messages.poi.PoiResponseMessage
import app.poi.model2.AbstractPoi
import app.poi2.DynamicPoi
import app.proto.messages2.Messages6
import app.ui.binding.MapInformDynamicBinding
import com.google.protobuf.nano.MessageNano
import com.mapbox.mapboxsdk.custom.MyLocationView
import com.mapbox.mapboxsdk.maps.MapView
import inform.status.InformStatusFactory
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
import pl.lorletix.pelnodex.mobi.android.core.R
import pl.lorletix.pelnodex.mobi.android.common.newmap.naviprogress.NaviCloud
import pl.lorletix.pelnodex.mobi.android.common.ui.views.CustomSwipeView
import poi.notifier.PoiNotifierActionEvent
import poi.notifier.PoiNotifierSnapshot
import standin.StandInServer
import java.time.Duration

/**
 * Job 26 (confirm and deny on the map): a report of another driver ahead, as the POI analyzer publishes it, shows in
 * the map's inform panel, and its confirm button hands the confirmation on to the POI manager. Job 12: the driver's
 * position shows on the ready map. Job 15: the guidance shows in the map's bottom cloud.
 */
@RunWith(RobolectricTestRunner::class)
// The map's native renderer can't load on this host: its native methods do nothing here, but for the camera.
@Config(application = Application::class, instrumentedPackages = ["com.mapbox.mapboxsdk"], shadows = [ShadowNativeMapView::class])
class NewMapInformTest {

    private lateinit var server: StandInServer

    @After
    fun tearDown() {
        server.stop()
        EventBus.clearAll()
    }

    @Test
    fun reportAheadIsConfirmedFromTheMapsInformPanel() {
        server = RuntimeEnvironment.getApplication().startLoggedInStandIn()
        EventBus.clearAll()
        val map = Robolectric.buildActivity(NewMapActivity::class.java).setup().get()
        val actions = mutableListOf<PoiNotifierActionEvent<*>>()
        EventReceiver(this).subscribeTo(PoiNotifierActionEvent::class.java, { actions += it }, true)

        EventBus.postEvent(PoiNotifierSnapshot(arrayListOf(reportAhead(41L)), emptyList()), true)

        val panel = map.findViewById<CustomSwipeView>(R.id.topNewInformContainer)
        awaitMain { panel.childCount == 1 }
        val inform = DataBindingUtil.getBinding<MapInformDynamicBinding>(panel.getChildAt(0))!!
        inform.buttonInformConfirm!!.performClick()
        awaitMain { actions.any { it.type == PoiNotifierActionEvent.PoiNotifierActionType.CONFIRM } }

        val confirmed = actions.single { it.type == PoiNotifierActionEvent.PoiNotifierActionType.CONFIRM }
        assertEquals(41L, confirmed.id)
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

    /** Job 15: while navigating, the next step's street, as the navigation publishes it, shows in the map's bottom cloud. */
    @Test
    fun theNextStepShowsInTheBottomCloudWhileNavigating() {
        val app = RuntimeEnvironment.getApplication()
        server = app.startLoggedInStandIn()
        EventBus.clearAll()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val map = Robolectric.buildActivity(NewMapActivity::class.java).setup().get()

        EventBus.postEvent(LocationStatusEvent(LocationStatusEvent.LocationStatus.ACTIVE))
        EventBus.postEvent(GuidanceEvent(3, true))
        EventBus.postEvent(NavigationInstruction(400, 400, R.drawable.meta, 0, 1100, 0, 0, 1100L, "Marszałkowska", "", 80, 30, null))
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
    return InformStatusFactory.fromPoi(DynamicPoi.fromPoi(download.dynamicPois.single()))
}
