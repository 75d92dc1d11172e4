package pl.lorletix.features.dashboard_trafficinfo

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.dashboard.messages.FavoritePlaceType
import app.dashboard.messages.LocationData
import app.device.awaitMain
import app.device.serveEndpoint
import app.device.startLoggedInStandIn
import app.events2.LastLocationStore
import app.prefs.ServerEndpoint
import app.trafficinfo.FavoriteItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.features.dashboard_trafficinfo.activity.RalleVikListActivity
import pl.lorletix.libraries.events.model.PelnodexLocation

/**
 * Job 28: the traffic tab shows a card for each favourite place the user saved, with its address and the way there
 * from the driver as the traffic server gives it: a jam (a stopped vehicle, 10 min) and an accident (15 min) on the way
 * delay it; the card's traffic line opens the list of the traffic events other drivers reported on the way (not a
 * police report, not an accident off the way).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.mapbox.mapboxsdk"])
class TrafficInfoTest {

    @Test
    fun aFavouritePlacesCardShowsTheWayAndOpensTheEventsOnIt() {
        val server = RuntimeEnvironment.getApplication().startLoggedInStandIn()
        try {
            server.serveEndpoint(ServerEndpoint.TRAFFIC_INFO_SERVER_ADDRESS, ServerEndpoint.TRAFFIC_INFO_SERVER_PORT,
                ServerEndpoint.TRAFFIC_INFO_SERVER_SSL)
            server.addFavoritePlace(0L, "Prosta 20", "Biuro", FavoritePlaceType.FP_WORK.id, 52.1, 21.0)
            server.addReport(6, 52.05, 21.001)
            server.addReport(5, 52.08, 21.0)
            server.addReport(1, 52.06, 21.0)
            server.addReport(6, 52.05, 21.1)
            LastLocationStore.currentLocation = PelnodexLocation("gps", 52.0, 21.0)

            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val tab = MainFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
            val card = { tab.childFragmentManager.fragments.filterIsInstance<FavoriteItem>().firstOrNull() }
            awaitMain { card()?.trafficData?.locationData != null }
            val view = card()!!.requireView()

            assertEquals(listOf("Biuro", "Prosta 20", activity.getString(R.string.delay_tag), "+25min", "2"),
                listOf(R.id.title, R.id.address, R.id.delayText, R.id.delayValue, R.id.amount)
                    .map { view.findViewById<TextView>(it).text.toString() })
            view.findViewById<View>(R.id.trafficDelayContainer).performClick()
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(RalleVikListActivity::class.java.name, opened.component!!.className)
            assertEquals(2, (opened.extras!!.get("locationData") as LocationData).trafficInfo!!.total_traffic_poi_count)
        } finally {
            LastLocationStore.currentLocation = null
            server.stop()
        }
    }
}
