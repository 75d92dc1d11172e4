package pl.lorletix.pelnodex.mobi.android.dashboard.coupons.general

import android.app.Application
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.profile.code.CampaignType
import app.device.awaitMain
import app.device.startLoggedInStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The offers screen's coupons grid (job 72) lists the partner coupons the MAIN server stand-in offers, and a coupon that the
 * launching intent names opens in the coupon screen once the list has loaded, only once.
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
}
