package pl.lorletix.pelnodex.mobi.android.common.newmap.nearby

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.charging.model.ServiceStation
import app.client.core.cards.ServiceCategory
import app.device.awaitMain
import app.device.serveEndpoint
import app.device.startLoggedInStandIn
import app.events2.EventBus
import app.events2.LastLocationStore
import app.map.bottomsheet.BottomSheetState
import app.poi.PoiType
import app.poi.PoisEvent
import app.poi.card.PoiCardAdapter
import app.poi.paging.PoiCard
import app.poi.paging.PoiMetadata
import app.poi2.PetrolStationPoi2
import app.prefs.ServerEndpoint
import com.google.android.material.bottomsheet.BottomSheetBehavior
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
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.pelnodex.mobi.android.common.newmap.controllers.bottomsheet.PelnodexBottomSheetBehavior
import pl.lorletix.pelnodex.mobi.android.core.R
import standin.StandInServer

/**
 * Nearby map: the petrol stations' map opens under its title with the list sheet (the map screen's own
 * sheet behaviour) collapsed, and lists the stations that the POI server (stand-in) has around the driver; a station's
 * new details change its card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.mapbox.mapboxsdk"])
class NearbyMapActivityTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = RuntimeEnvironment.getApplication().startLoggedInStandIn()
        server.serveEndpoint(ServerEndpoint.POI_SERVER_ADDRESS, ServerEndpoint.POI_SERVER_PORT, ServerEndpoint.POI_SERVER_SSL)
        EventBus.clearAll()
    }

    @After
    fun tearDown() {
        LastLocationStore.currentLocation = null
        server.stop()
        EventBus.clearAll()
    }

    @Test
    fun opensWithItsListSheet() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, NearbyMapActivity::class.java)
            .putExtra(NearbyMapActivity.CONFIGURATOR_EXTRA, ServiceCategory.PetrolStationCategory.PetrolStationInstance)
        val screen = Robolectric.buildActivity(NearbyMapActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val sheetView = screen.findViewById<RelativeLayout>(R.id.bottomSheet)
        val sheet = BottomSheetBehavior.from(sheetView)
        assertTrue(sheet is PelnodexBottomSheetBehavior)
        assertEquals(BottomSheetState.STATE_COLLAPSED.id, sheet.state)
        assertEquals(screen.getString(ServiceCategory.PetrolStationCategory.PetrolStationInstance.titleResId),
            screen.findViewById<TextView>(R.id.titleTextView).text.toString())
    }

    @Test
    fun thePetrolStationsNearTheDriverShow() {
        LastLocationStore.currentLocation = PelnodexLocation("gps", 52.2297, 21.0122)
        server.addPetrolStation("Marszałkowska", 52.2310, 21.0130, 1, 619, 2)
        server.addPetrolStation("Piotrkowska", 51.7592, 19.4560, 1, 599, 2)
        val open = Intent(RuntimeEnvironment.getApplication(), NearbyMapActivity::class.java)
            .putExtra(NearbyMapActivity.CONFIGURATOR_EXTRA, ServiceCategory.PetrolStationCategory.PetrolStationInstance)
        val screen = Robolectric.buildActivity(NearbyMapActivity::class.java, open).setup().get()
        // The renderer's part: the map reports that it is ready.
        screen.getMapCallbacks().onMapReady(null)

        val sheet = screen.findViewById<View>(R.id.bottomSheet)
        awaitMain { sheet.visibility == View.VISIBLE }
        // The list's sheet opens for what was found, and the map marks the station near the driver.
        assertEquals(View.VISIBLE, sheet.visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.showListButton).visibility)
        val marked = EventBus.getRetainedOfType(PoisEvent::class.java)!!.pois.map { (it as PetrolStationPoi2).name }
        assertEquals(listOf("Marszałkowska"), marked)
    }

    @Test
    fun newDetailsOfAStationChangeItsCardAndMakeNoNewOne() {
        val where = PelnodexLocation("gps", 52.2310, 21.0130)
        val before = PoiCard(PoiMetadata(7, PoiType.FuelType.OtherFuel, where), ServiceStation.fromJson("{\"id\":7,\"title\":\"Marszałkowska\"}")!!)
        val after = PoiCard(PoiMetadata(7, PoiType.FuelType.OtherFuel, where), ServiceStation.fromJson("{\"id\":7,\"title\":\"Marszałkowska 12\"}")!!)

        // The cards' list asks whether it is the same station, then whether its card shows the same.
        val diff = PoiCardAdapter.PoiCardDiffCallback
        assertEquals(listOf(true, false), listOf(diff.areItemsTheSame(before, after), diff.areContentsTheSame(before, after)))
    }
}
