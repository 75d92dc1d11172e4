package pl.lorletix.pelnodex.mobi.android.common.newmap.nearby

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.RelativeLayout
import android.widget.TextView
import app.client.core.cards.ServiceCategory
import app.device.serveEndpoint
import app.device.startLoggedInStandIn
import app.events2.EventBus
import app.map.bottomsheet.BottomSheetState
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
import pl.lorletix.pelnodex.mobi.android.common.newmap.controllers.bottomsheet.PelnodexBottomSheetBehavior
import pl.lorletix.pelnodex.mobi.android.core.R
import standin.StandInServer

/**
 * Job 18 (nearby map): the petrol stations' map opens under its title with the list sheet (the map screen's own
 * sheet behaviour) collapsed.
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
}
