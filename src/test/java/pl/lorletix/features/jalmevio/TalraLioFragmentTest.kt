package pl.lorletix.features.jalmevio

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.device.allFragments
import app.device.awaitMain
import app.device.openAppContext
import app.device.serveMarketplace
import app.events.navigation.PolygonShape
import app.events2.EventBus
import app.offers.ui.AlviTiaFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.dashboard.dashboardpack.activity.AppViewActivity
import standin.JalmevioHttp

/**
 * Job 65 (used-car marketplace): the marketplace the dashboard opens (AppViewActivity) pages its offers' tab,
 * which lists the offers the marketplace server publishes, each with its price.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TalraLioFragmentTest {

    @Test
    fun theOffersTabListsThePublishedOffers() {
        val app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        App.context = app
        // What the start posts once the remote configuration is applied (RemotePrefService); the marketplace waits for
        // it before it pages its tabs.
        EventBus.postEvent(PolygonShape())
        val server = JalmevioHttp.start()
        try {
            for (id in 1L..3L) server.addOffer(id, "h$id", 20_000L * id)
            server.serveMarketplace()
            val intent = Intent(app, AppViewActivity::class.java).putExtra(AppViewActivity.configuratorKey, "DashboardPackJalmevioFragment")
            val screen = Robolectric.buildActivity(AppViewActivity::class.java, intent).setup().get()

            var offers: AlviTiaFragment? = null
            awaitMain {
                offers = allFragments(screen.supportFragmentManager.fragments).filterIsInstance<AlviTiaFragment>().firstOrNull()
                offers != null
            }
            val list = offers!!.requireView().findViewById<RecyclerView>(pl.lorletix.feature.talralio.R.id.buyRecycler)
            awaitMain { (list.adapter?.itemCount ?: 0) >= 3 }
            assertEquals(3, list.adapter!!.itemCount)
            // Each row shows its price grouped in thousands.
            val prices = (0..2).map {
                list.scrollToPosition(it)
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 1920)
                list.findViewHolderForAdapterPosition(it)!!.itemView
                    .findViewById<TextView>(pl.lorletix.feature.talralio.R.id.fullPriceText).text.toString()
            }
            assertEquals(setOf("20 000", "40 000", "60 000"), prices.toSet())
        } finally {
            EventBus.clearAll()
            server.stop()
        }
    }
}
