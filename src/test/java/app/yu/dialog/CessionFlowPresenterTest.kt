package app.yu.dialog

import android.app.Application
import app.device.installAppEnvironment
import insurance.offer.flow.cession.CessionListFragment
import insurance.yu.insurer.YuInsurerDataFragment
import insurance.yu.payment.PaymentMethodFragment
import insurance.yu.summary.PaymentSummaryFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.lorletix.libraries.network.model.yu.models.InsuranceOffer
import x.c.h.b.a.g.o.i.i.i.coowner.CoOwnerFragment

/**
 * Yu insurance buy: the buy flow walks insurer data, co-owner, cession, payment method and summary, each
 * step chosen from the offer (no co-owners: the single co-owner form; a bank named: the cession list).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CessionFlowPresenterTest {

    private class Host(private val offer: InsuranceOffer) : CessionFlowView {
        var current: BuyStepFragment? = null
        override fun getCurrentFragment() = current
        override fun showFragment(fragment: BuyStepFragment) { current = fragment }
        override fun getOffer() = offer
        override fun getCurrentTime() = 0L
        override fun setEndTime(instant: Long) {}
        override fun resetProgress() {}
        override fun openPaymentPage(url: String) {}
        override fun updateOffer(offer: InsuranceOffer, isInfoliniaActive: Boolean) {}
        override fun goBack() {}
        override fun showProgress(active: Boolean) {}
        override fun showTimeoutError() {}
    }

    private fun offerWithCessionBank(bank: String) = InsuranceOffer(1L, 2L, false, null, 0, 0, 0, 0L, null, false, bank,
        null, false, emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), 0L, emptyList(), 0L, 0L, false,
        false, null, null, null, emptyList(), emptyList(), emptyList(), null, 0)

    @Test
    fun theBuyStepsFollowTheOffer() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 1L, userId = 7L, uptime = 1L)
        val host = Host(offerWithCessionBank("Bank"))
        val flow = CessionFlowPresenter(host)
        host.current = YuInsurerDataFragment.newInstance()
        val steps = mutableListOf<Class<*>>()
        repeat(4) {
            flow.onStepChanged(host.current!!)
            steps += host.current!!.javaClass
        }
        assertEquals(listOf(CoOwnerFragment::class.java, CessionListFragment::class.java,
            PaymentMethodFragment::class.java, PaymentSummaryFragment::class.java), steps)
    }
}
