package app.coupon.ui

import android.app.Application
import app.config.build.UserAccountStore
import app.dashboard.profile.DashboardProfile
import app.dashboard.profile.Statement2
import app.rules.TermsStatementsHelper
import app.device.awaitMain
import app.device.startLoggedInStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.StandInServer

/**
 * Adult coupons: a user who accepted the adult coupons' statements gets the coupons the MAIN server offers;
 * one the server holds no acceptance for is told so and gets none.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdultsCouponViewModelTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = RuntimeEnvironment.getApplication().startLoggedInStandIn()
        UserAccountStore.saveUserProfile(DashboardProfile().apply { statements = ADULTS_STATEMENTS.map { Statement2(it) } })
        server.addAdultCoupon(21L, "Kino -30%")
        server.addAdultCoupon(22L, "Bilard")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun theCouponsAreListedOnceTheStatementsAreAccepted() {
        ADULTS_STATEMENTS.forEach { server.acceptStatement(0L, it) }

        assertTrue(TermsStatementsHelper.areAdultsCouponsAccepted())
        val model = AdultsCouponViewModel()
        awaitMain { model.coupons.value != null }
        assertEquals(false, model.error.value)

        assertEquals(listOf(21L, 22L), model.coupons.value!!.map { it.couponId })
    }

    @Test
    fun withoutTheServersAcceptanceNoCouponIsListed() {
        val model = AdultsCouponViewModel()
        awaitMain { model.error.value }

        assertTrue(model.error.value)
        assertNull(model.coupons.value)
    }

    private companion object {
        val ADULTS_STATEMENTS = listOf(57, 58, 59, 60)
    }
}
