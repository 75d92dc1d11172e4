package pl.lorletix.pelnodex.mobi.android.dashboard.coupons.general

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.coupons.list.GeneralCouponFragment
import app.dashboard.profile.code.CampaignType
import app.device.awaitMain
import app.device.startLoggedInStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.libraries.network.model.dashboard.GeneralCoupon
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.AlnozaActionsActivity
import pl.lorletix.pelnodex.mobi.android.dashboard.dashboardpack.activity.AppViewActivity
import standin.StandInServer

/**
 * The offers screen's coupons grid lists the partner coupons the MAIN server stand-in offers; a tapped coupon shows
 * in the coupon screen, and a coupon that the launching intent names opens there once the list has loaded, only once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CouponsFragmentTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = RuntimeEnvironment.getApplication().startLoggedInStandIn()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun theCouponNamedByTheLaunchIntentOpensOnceTheListHasLoaded() {
        server.addGeneralCoupon(11L, "Myjnia -20%")
        server.addGeneralCoupon(12L, "Kawa 2 za 1")
        // The offers screen (a notification card's or a quiz's link) opens on its coupons tab.
        val launch = Intent(RuntimeEnvironment.getApplication(), AppViewActivity::class.java)
            .putExtra(AppViewActivity.configuratorKey, "DashboardPackOffersFragment")
            .putExtra("typkuponu:", CampaignType.GENERAL.value)
            .putExtra("id:", 12L)
        val host = Robolectric.buildActivity(AppViewActivity::class.java, launch).setup().get()

        awaitMain { shadowOf(host).peekNextStartedActivity() != null }
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(AlnozaActionsActivity::class.java.name, opened.component!!.className)
        assertEquals(CampaignType.GENERAL.value, opened.getIntExtra(AlnozaActionsActivity.EXTRA_COUPON_TYPE, -1))
        assertEquals(12L, (opened.getSerializableExtra(AlnozaActionsActivity.EXTRA_GENERAL_COUPON_MODEL) as GeneralCoupon).couponId)
        assertEquals(2, host.findViewById<RecyclerView>(R.id.generalCouponsRecycler).adapter!!.itemCount)
        assertFalse(host.intent.hasExtra("id:"))
    }

    @Test
    fun aTappedCouponOpensInTheCouponScreen() {
        server.addGeneralCoupon(11L, "Myjnia -20%")
        server.addGeneralCoupon(12L, "Kawa 2 za 1")
        val launch = Intent(RuntimeEnvironment.getApplication(), AppViewActivity::class.java)
            .putExtra(AppViewActivity.configuratorKey, "DashboardPackOffersFragment")
        val host = Robolectric.buildActivity(AppViewActivity::class.java, launch).setup().get()
        val list = host.findViewById<RecyclerView>(R.id.generalCouponsRecycler)
        awaitMain { list.adapter?.itemCount == 2 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val opened = shadowOf(host).nextStartedActivity
        assertEquals(AlnozaActionsActivity::class.java.name, opened.component!!.className)
        val screen = Robolectric.buildActivity(AlnozaActionsActivity::class.java, opened).setup().get()
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.content_frame) is GeneralCouponFragment)
        assertEquals("Kawa 2 za 1", screen.findViewById<TextView>(R.id.coupon_text).text.toString())
    }
}
