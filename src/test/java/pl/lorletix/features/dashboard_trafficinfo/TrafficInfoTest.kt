package pl.lorletix.features.dashboard_trafficinfo

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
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
import app.trafficinfo.TrafficInfoFragment
import app.trafficinfo.UserEmptyPoiFragment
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
 * The traffic tab shows a card for each favourite place the user saved, with its address and the way there
 * from the driver as the traffic server gives it: a jam (a stopped vehicle, 10 min) and an accident (15 min) on the way
 * delay it; the card's traffic line opens the list of the traffic events other drivers reported on the way (not a
 * police report, not an accident off the way). Its traffic news are the events on the ways to the favourite places, new
 * ones marked, and an item opens with its details; its pages follow each answer (the first, to news opened before any
 * position, and one after a move).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.mapbox.mapboxsdk"])
class TrafficInfoTest {

    /**
     * The traffic tab of a driver at (52.0, 21.0), opened once its first favourite place's card has the way there;
     * [beforePosition] is what the user does on it before the driver's position is known.
     */
    private fun openTab(server: StandInServer, beforePosition: (MainFragment) -> Unit = {}): Pair<FragmentActivity, MainFragment> {
        server.serveEndpoint(ServerEndpoint.TRAFFIC_INFO_SERVER_ADDRESS, ServerEndpoint.TRAFFIC_INFO_SERVER_PORT,
            ServerEndpoint.TRAFFIC_INFO_SERVER_SSL)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = MainFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        beforePosition(tab)
        LastLocationStore.currentLocation = PelnodexLocation("gps", 52.0, 21.0)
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
            server.addFavoritePlace(0L, "Polna 1", "Teściowie", FavoritePlaceType.FP_FAVORITE.id, 51.9, 21.0)
            server.addReport(6, 52.05, 21.001)
            server.addReport(7, 52.001, 21.05)
            server.addReport(6, 51.9, 21.05)
            server.addReport(4, 51.95, 21.0)
            val click = { tab: MainFragment, id: Int -> tab.requireView().findViewById<View>(id).performClick() }
            // The news opened before any position is sent: their one page is the placeholder.
            val (activity, tab) = openTab(server) {
                click(it, R.id.TrafficPoisTextContainer)
                awaitMain { it.userPoisViewModel.cards.value != null && it.childFragmentManager.fragments.any { page -> page is UserEmptyPoiFragment } }
                click(it, R.id.FavText)
            }
            // The pages in the pager's order: an item's title, its place and whether it is marked new.
            val pager = tab.requireView().findViewById<ViewPager2>(R.id.trafficInfoViewpager2).getChildAt(0) as RecyclerView
            val news = { tab.childFragmentManager.fragments.filterIsInstance<TrafficInfoFragment>()
                .sortedBy { pager.getChildAdapterPosition(it.requireView().parent as View) }
                .map { DataBindingUtil.getBinding<ViewDataBinding>(it.requireView()) as? UserDetailsPoiBinding } }
            val pages = { news().map { it?.let { "${it.poiTitle.text} ${it.poiSubtitle.text} ${it.badge.visibility == View.VISIBLE}" } } }
            click(tab, R.id.TrafficPoisTextContainer)
            val first = listOf("Wypadek Biuro true", "Roboty drogowe Dom true", "Niebezpieczeństwo Teściowie true")
            awaitMain { pages() == first }
            assertEquals(first, pages())

            // The driver moves near Biuro and new roadworks are held on the way to Dom; the favourites send the position.
            LastLocationStore.currentLocation = PelnodexLocation("gps", 52.09, 21.0)
            server.addReport(7, 52.045, 21.05)
            click(tab, R.id.FavText)
            awaitMain { tab.childFragmentManager.fragments.filterIsInstance<FavoriteItem>().any { (it.trafficData?.locationData?.distance ?: 1e9f) < 2000 } }
            click(tab, R.id.TrafficPoisTextContainer)
            val second = listOf("Roboty drogowe Dom true", "Wypadek Teściowie false", "Niebezpieczeństwo Teściowie false")
            awaitMain { pages() == second }
            assertEquals(second, pages())
            val item = news().first { it!!.poiTitle.text == "Wypadek" }!!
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
