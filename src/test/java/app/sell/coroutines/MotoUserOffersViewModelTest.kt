package app.sell.coroutines

import android.app.Application
import app.device.awaitMain
import app.device.openAppContext
import app.device.serveMarketplace
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.JalmevioHttp

/**
 * Job 65 (used-car marketplace): the marketplace screen's (TalraLioActivity) offer list loads the first page of
 * the offers the marketplace server publishes, with their total count.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MotoUserOffersViewModelTest {

    @Test
    fun theFirstPageOfPublishedOffersIsListed() {
        val app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        val server = JalmevioHttp.start()
        try {
            for (id in 1L..12L) server.addOffer(id, "h$id", 10_000L * id)
            server.serveMarketplace()

            val model = MotoUserOffersViewModel()
            model.loadUserOffers()
            awaitMain { model.offersLiveData.value != null }

            val offers = model.offersLiveData.value!!.value!!
            assertEquals(12, offers.offerCount)
            assertEquals((1..10).map { "h$it" }, offers.offerList.map { it.offerDetails.hashedId })
            assertEquals(30_000L, offers.offerList[2].offerDetails.price)
            assertTrue(offers.offerList.all { it.isLoaded })
        } finally {
            server.stop()
        }
    }
}
