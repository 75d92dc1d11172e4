package pl.lorletix.features.tornevan

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.device.awaitMain
import app.device.installAppEnvironment
import app.device.startStandInAccountServer
import app.dashboard.coupons.list.GeneralCouponFragment
import app.events2.LastLocationStore
import app.vehicle.banner.BannerType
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
import pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.AlnozaActionsActivity
import pl.lorletix.pelnodex.mobi.android.R
import standin.StandInServer

/**
 * Partner adverts: the adverts tab asks the MAIN server for the campaigns at the driver's position and
 * lists their banners; tapping a banner opens the partner's page, and a coupon's banner opens the coupon at
 * the first tap on a fresh dashboard, showing the coupon the server offers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainFragmentTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 7L, userId = 0L, uptime = 1L)
        server = app.startStandInAccountServer()
        LastLocationStore.currentLocation = PelnodexLocation("gps", 52.2297, 21.0122)
    }

    @After
    fun tearDown() {
        server.stop()
        LastLocationStore.currentLocation = null
    }

    private fun tapTheOnlyBanner(url: String): Intent {
        server.addAdCampaign(3L, 31L, url, BannerType.DASHBOARD_EXTERNAL_BANNER.value)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = MainFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.advertsRecyclerView)
        tab.refresh()
        awaitMain { list.adapter!!.itemCount == 1 }
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, list.visibility)

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var opened: Intent? = null
        awaitMain {
            opened = opened ?: shadowOf(activity).nextStartedActivity
            opened != null
        }
        return opened!!
    }

    @Test
    fun campaignBannerIsListedAndOpensThePartnersPage() {
        val opened = tapTheOnlyBanner("https://partner.example/promo")
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://partner.example/promo"), opened.data)
    }

    @Test
    fun aCouponsBannerOpensTheCouponScreenAtTheFirstTap() {
        server.addGeneralCoupon(12L, "Kawa 2 za 1")
        val opened = tapTheOnlyBanner("https://partner.example/kawa?y_mobile_view_extra=typkuponu:999;id:12")
        assertEquals(AlnozaActionsActivity::class.java.name, opened.component!!.className)
        val screen = Robolectric.buildActivity(AlnozaActionsActivity::class.java, opened).setup().get()
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.content_frame) is GeneralCouponFragment)
        assertEquals("Kawa 2 za 1", screen.findViewById<TextView>(R.id.coupon_text).text.toString())
    }
}
