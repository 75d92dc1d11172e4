package x.c.h.b.a.g.j.coupondelete

import android.app.Application
import app.dashboard.profile.code.CampaignType
import app.dashboard.profile.code.ServiceLevel
import app.device.awaitMain
import app.device.startLoggedInStandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Coupons: a coupon used at the till (the coupon screen's "use" dialog) is taken by the server once; using its
 * code again is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeleteCouponPresenterImplTest {

    @Test
    fun aCouponIsUsedOnlyOnce() {
        val server = RuntimeEnvironment.getApplication().startLoggedInStandIn()
        try {
            server.addGeneralCoupon(11L, "Myjnia -20%")
            val outcomes = mutableListOf<String>()
            val presenter = DeleteCouponPresenterImpl()
            presenter.setListener(object : DeleteCouponPresenter.DeleteCallback {
                override fun onDeleteFailed() { outcomes.add("refused") }
                override fun onDeleteSucceeded() { outcomes.add("used") }
            })

            presenter.deleteCoupon("C11", ServiceLevel.BASIC, CampaignType.GENERAL)
            awaitMain { outcomes.size == 1 }
            presenter.deleteCoupon("C11", ServiceLevel.BASIC, CampaignType.GENERAL)
            awaitMain { outcomes.size == 2 }

            assertEquals(listOf("used", "refused"), outcomes)
        } finally {
            server.stop()
        }
    }
}
