package pl.lorletix.pelnodex.mobi.android.common.newmap.search.newgeocode

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.descendants
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.device.ShadowNativeMapView
import app.device.awaitMain
import app.device.startBetaService
import app.device.startLoggedInStandIn
import app.cards.PoiActionButtons
import app.events.navigation.PolygonShape
import app.events2.EventBus
import app.geocode.search.SearchResultFragment
import app.map.geometry.coordinatesToLocation
import app.prefs.ServerEndpoint
import geocode.search.ui2.GeocodeSearchFragment
import com.mapbox.mapboxsdk.maps.MapView
import location.geometry.toPelnodexLocation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.libraries.geocode.GeocodeService
import pl.lorletix.libraries.network.model.GeocodeDescription
import pl.lorletix.pelnodex.mobi.android.common.newmap.NewMapActivity
import pl.lorletix.pelnodex.mobi.android.core.R
import standin.StandInServer
import java.time.Duration

/**
 * Searching places and favourite places on the search screen that the map's search button opens: it opens (the search fragment is there
 * at once), an address typed into it is found on the geocode server and, chosen, opens on the map preview; the
 * place's preview, once its map is ready, shows the place's card, whose button navigates there; the home
 * place the user keeps on the server shows on the start tab, and a tap on the unset work place opens the editor.
 */
@RunWith(RobolectricTestRunner::class)
// The map's native renderer can't load on this host: its native methods do nothing here, but for the camera.
@Config(application = Application::class, instrumentedPackages = ["com.mapbox.mapboxsdk"], shadows = [ShadowNativeMapView::class])
class GeocodeNewNaviActivityTest {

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
    fun aTypedAddressIsFoundAndChosenForTheMap() {
        server.addPlace("Marszałkowska", "Warszawa", 52.2297, 21.0122)
        val activity = Robolectric.buildActivity(GeocodeNewNaviActivity::class.java).setup().get()

        activity.findViewById<SearchView>(R.id.searchView).setQuery("Marszałkowska", false)
        // The search waits 300 ms for more typing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val search = activity.supportFragmentManager.findFragmentByTag(GeocodeSearchFragment.TAG) as GeocodeSearchFragment
        var results: SearchResultFragment? = null
        awaitMain {
            results = search.childFragmentManager.findFragmentById(R.id.geoFragmentsContainer) as? SearchResultFragment
            results?.results?.isNotEmpty() == true
        }
        val list = results!!.requireView().findViewById<RecyclerView>(R.id.searchResultRecycler)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val preview = shadowOf(activity).nextStartedActivityForResult
        assertEquals(GeocodeMapActivity::class.java.name, preview.intent.component!!.className)
        val destination = preview.intent.getParcelableExtra<GeocodeDescription>(GeocodeMapActivity.EXTRA_DESTINATION)!!
        assertEquals("Marszałkowska", destination.name)
        assertEquals(52.2297, destination.coordinates!!.latitude, 1e-4)

        // Once its map is ready (its renderer reports the drawing surface), the preview shows the place's card, whose
        // button navigates there on the map.
        val place = Robolectric.buildActivity(GeocodeMapActivity::class.java, preview.intent).setup().get()
        val mapView = place.findViewById<MapView>(R.id.fragment_map_view)
        MapView::class.java.getDeclaredMethod("onSurfaceCreated").apply { isAccessible = true }.invoke(mapView)
        val card = place.findViewById<RecyclerView>(R.id.cardPoiRecycler)
        val navigateText = PoiActionButtons.followPoiButton(destination.coordinates!!.coordinatesToLocation().toPelnodexLocation()) {}.text
        var navigate: Button? = null
        awaitMain {
            navigate = card.descendants.filterIsInstance<Button>().firstOrNull { it.isShown && it.text.toString() == navigateText }
            navigate != null
        }
        navigate!!.performClick()
        awaitMain { shadowOf(place).peekNextStartedActivityForResult() != null }
        assertEquals(NewMapActivity::class.java.name, shadowOf(place).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun theHomePlaceShowsOnTheStartTab() {
        server.addFavoritePlace(0L, "Dom", "Piękna 1", 0, 52.22, 21.01)
        val activity = Robolectric.buildActivity(GeocodeNewNaviActivity::class.java).setup().get()

        var home: TextView? = null
        awaitMain {
            home = activity.findViewById(R.id.homeDescriptionText)
            home != null && home!!.text.toString() != activity.getString(R.string.set_location)
        }
        assertTrue(home!!.text.toString(), home!!.text.contains("Piękna 1") || home!!.text.contains("Dom"))

        // The work place is not set: a tap on its row, once the remote configuration is applied, opens the editor.
        EventBus.postEvent(PolygonShape())
        val work = activity.findViewById<View>(R.id.workContainer)
        assertTrue(work.height > 0)
        work.performClick()
        awaitMain { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val editor = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("action.dashboard_trafficinfo.favorite.edit", editor.action)

        // The editor saves the work place on the server and returns OK: the start tab shows it.
        server.addFavoritePlace(0L, "Praca", "Prosta 20", 1, 52.23, 20.99)
        shadowOf(activity).receiveResult(editor, Activity.RESULT_OK, null)
        val workText = activity.findViewById<TextView>(R.id.workDescriptionText)
        awaitMain { workText.text.contains("Prosta 20") || workText.text.contains("Praca") }
        assertTrue(workText.text.toString(), workText.text.contains("Prosta 20") || workText.text.contains("Praca"))
    }
}
