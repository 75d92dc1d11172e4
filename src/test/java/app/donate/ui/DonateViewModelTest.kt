package app.donate.ui

import android.app.Application
import androidx.activity.ComponentActivity
import app.billing.Purchase2
import app.billing.SkuType
import app.device.awaitMain
import app.device.startStandInAccountServer
import app.message.donate.BuyARoundBeginPaymentRequestMessage
import app.message.donate.BuyARoundTransactionResponseMessage
import app.message.donate.DonateProduct
import app.network.KotlinNetwork
import kotlinx.coroutines.runBlocking
import app.billing.SubscriptionPurchase
import app.device.installAppEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import x.c.e.b.donate.DonateFeature

/** "Buy a coffee": with no Play billing here nothing is offered or bought; only a renewing latest subscription counts as held. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DonateViewModelTest {

    @Test
    fun withoutPlayBillingNothingIsBoughtAndOnlyTheLatestRenewingSubscriptionCounts() {
        val app: Application = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = true, nick = "kierowca", deviceId = 7L, userId = 70L, uptime = 0L)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val viewModel = DonateViewModel(activity, DonateFeature.DonateSource.MENU, DonateFeature.ACTION_DONATE)
        val states = mutableListOf<DonateState>()
        viewModel.state.observe(activity) { states += it }

        // The billing service answers nothing here: no coffee is offered, and a click buys none.
        assertTrue(viewModel.skuDetails.value.isEmpty())
        viewModel.purchaseClick(activity, SkuType.ID_SMALL)
        assertEquals(listOf(DonateState.ERROR), states)
        assertFalse(viewModel.loading.value)

        val renewing = SubscriptionPurchase(1L, SkuType.SUBSCRIPTION_SMALL, "a", "5 zł", isAutoRenewing = true, expirationTime = 10L)
        val cancelledLater = SubscriptionPurchase(2L, SkuType.SUBSCRIPTION_LARGE, "b", "15 zł", isAutoRenewing = false, expirationTime = 20L)
        viewModel.onSubscriptionsLoaded(listOf(renewing, cancelledLater))
        assertNull(viewModel.bestSubscription.value)
        viewModel.onSubscriptionsLoaded(listOf(renewing))
        assertSame(renewing, viewModel.bestSubscription.value)
    }

    @Test
    fun thanksComeOnlyOnceTheServerHasConfirmedThePurchase() {
        val app: Application = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = true, nick = "kierowca", deviceId = 7L, userId = 70L, uptime = 0L)
        val server = app.startStandInAccountServer()
        try {
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            val viewModel = DonateViewModel(activity, DonateFeature.DonateSource.MENU, DonateFeature.ACTION_DONATE)
            val states = mutableListOf<DonateState>()
            var thanks = 0
            viewModel.state.observe(activity) { states += it }
            viewModel.successEvent.observe(activity) { thanks++ }

            // The store reports a purchase of a transaction the server never opened: no thanks.
            viewModel.onPurchasesUpdated(99L, listOf(Purchase2(1L, SkuType.ID_SMALL, "store-token", "5 zł")))
            awaitMain { states.isNotEmpty() }
            assertEquals(listOf(DonateState.ERROR), states)
            assertEquals(0, thanks)

            val transaction = runBlocking {
                KotlinNetwork.createReceiver(BuyARoundBeginPaymentRequestMessage(DonateProduct.SMALL_COFFEE, 500, false))
                    .receive<BuyARoundTransactionResponseMessage>().response!!.transactionId
            }
            viewModel.onPurchasesUpdated(transaction, listOf(Purchase2(2L, SkuType.ID_SMALL, "store-token", "5 zł")))
            awaitMain { thanks == 1 }
            assertEquals(1, thanks)
        } finally {
            server.stop()
        }
    }
}
