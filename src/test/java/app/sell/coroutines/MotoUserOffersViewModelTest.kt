package app.sell.coroutines

import android.app.Application
import app.device.awaitMain
import app.device.openAppContext
import app.device.serveMarketplace
import kotlinx.coroutines.runBlocking
import offer.model.MotoCommunication
import offer.model.OfferWriteV4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.lorletix.libraries.login.auth.jwt.Tokens
import standin.JalmevioHttp

/**
 * Sell a car: the selling tab's list (MotoUserOffersViewModel) loads the first page of the user's own offers
 * with their total count, and the next page on demand, never another user's offers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MotoUserOffersViewModelTest {

    @Test
    fun theUsersOwnOffersArePagedWithoutOthers() {
        val app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        Tokens.clearTokens()
        val server = JalmevioHttp.start()
        try {
            server.serveMarketplace()
            server.addOffer(9001L, "panda", "Fiat", "Panda", 23900L)
            runBlocking {
                for (price in 1..12) {
                    val offer = OfferWriteV4(brandName = "Opel", modelName = "Astra", price = 10_000 * price)
                    MotoCommunication().postOffer(offer, false)
                }
            }
            server.addOffer(9002L, "corsa", "Opel", "Corsa", 19900L)

            val model = MotoUserOffersViewModel()
            model.loadUserOffers()
            awaitMain { model.offersLiveData.value != null }
            val offers = model.offersLiveData.value!!.value!!
            assertEquals(12, offers.offerCount)
            assertEquals((1..10).map { 10_000L * it }, offers.offerList.map { it.offerDetails.price })
            assertTrue(offers.offerList.all { it.isLoaded })

            model.requestLazily(10)
            awaitMain { offers.offerList.size == 12 && model.pendingRequests.isEmpty() }
            assertEquals((1..12).map { 10_000L * it }, offers.offerList.map { it.offerDetails.price })
        } finally {
            server.stop()
        }
    }
}
