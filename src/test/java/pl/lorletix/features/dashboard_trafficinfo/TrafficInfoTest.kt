package pl.lorletix.features.dashboard_trafficinfo

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.dashboard.messages.FavoritePlaceType
import app.dashboard.messages.LocationData
import app.device.awaitMain
import app.device.serveEndpoint
import app.device.startLoggedInStandIn
import app.events2.LastLocationStore
import app.poi.route.binding.UserDetailsPoiBinding
import app.prefs.ServerEndpoint
import app.trafficinfo.FavoriteItem
import app.ui.binding.RalleVikDetailsBinding
import app.trafficinfo.UserDetailsPoiFragment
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
import pl.lorletix.pelnodex.mobi.android.common.newmap.routepoi.RalleVikDetailsActivity
import standin.StandInServer

/**
 * Job 28: the traffic tab shows a card for each favourite place the user saved, with its address and the way there
 * from the driver as the traffic server gives it: a jam (a stopped vehicle, 10 min) and an accident (15 min) on the way
 * delay it; the card's traffic line opens the list of the traffic events other drivers reported on the way (not a
 * police report, not an accident off the way). Its traffic news are the events on the ways to the favourite places, new
 * ones marked, and an item opens with its details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.mapbox.mapboxsdk"])
class TrafficInfoTest {

    /** The traffic tab of a driver at (52.0, 21.0), opened once its first favourite place's card has the way there. */
    private fun openTab(server: StandInServer): Pair<FragmentActivity, MainFragment> {
        server.serveEndpoint(ServerEndpoint.TRAFFIC_INFO_SERVER_ADDRESS, ServerEndpoint.TRAFFIC_INFO_SERVER_PORT,
            ServerEndpoint.TRAFFIC_INFO_SERVER_SSL)
        LastLocationStore.currentLocation = PelnodexLocation("gps", 52.0, 21.0)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = MainFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        awaitMain { tab.childFragmentManager.fragments.filterIsInstance<FavoriteItem>().firstOrNull()?.trafficData?.locationData != null }
        return activity to tab
    }

    @Test
    fun aFavouritePlacesCardShowsTheWayAndOpensTheEventsOnIt() {
        val server = RuntimeEnvironment.getApplication().startLoggedInStandIn()
        try {
            server.addFavoritePlace(0L, "Prosta 20", "Biuro", FavoritePlaceType.FP_WORK.id, 52.1, 21.0)
            server.addReport(6, 52.05, 21.001)
            server.addReport(5, 52.08, 21.0)
            server.addReport(1, 52.06, 21.0)
            server.addReport(6, 52.05, 21.1)

            val (activity, tab) = openTab(server)
            val view = tab.childFragmentManager.fragments.filterIsInstance<FavoriteItem>().first().requireView()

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

    @Test
    fun theTrafficNewsAreTheEventsOnTheWaysToTheFavouritePlaces() {
        val server = RuntimeEnvironment.getApplication().startLoggedInStandIn()
        try {
            server.addFavoritePlace(0L, "Prosta 20", "Biuro", FavoritePlaceType.FP_WORK.id, 52.1, 21.0)
            server.addFavoritePlace(0L, "Leśna 3", "Dom", FavoritePlaceType.FP_HOME.id, 52.0, 21.1)
            server.addReport(6, 52.05, 21.001)
            server.addReport(7, 52.001, 21.05)
            server.addReport(6, 51.9, 21.05)
            val (activity, tab) = openTab(server)

            tab.requireView().findViewById<View>(R.id.TrafficPoisTextContainer).performClick()
            val news = { tab.childFragmentManager.fragments.filterIsInstance<UserDetailsPoiFragment>().map {
                DataBindingUtil.getBinding<UserDetailsPoiBinding>(it.requireView())!! } }
            awaitMain { news().size == 2 }

            assertEquals(setOf("Wypadek Biuro", "Roboty drogowe Dom"), news().map { "${it.poiTitle.text} ${it.poiSubtitle.text}" }.toSet())
            assertEquals(listOf(View.VISIBLE, View.VISIBLE), news().map { it.badge.visibility })
            val item = news().first { it.poiTitle.text == "Wypadek" }
            item.btnContainer.performClick()
            val details = Robolectric.buildActivity(RalleVikDetailsActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
            val title = { DataBindingUtil.getBinding<RalleVikDetailsBinding>(details.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.topBarTitle.text.toString() }
            awaitMain { title() == "Wypadek" }
            assertEquals("Wypadek", title())
        } finally {
            LastLocationStore.currentLocation = null
            server.stop()
        }
    }
}
