package pl.lorletix.features.startappadvert

import android.app.Application
import app.crashlog.crypto.LogFileManager
import app.network.messages.startappadvert.model.StartAppBanner
import app.network.messages.startappadvert.model.StartAppCampaign
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Start-up adverts: the stored campaigns in emission decide which advert shows, by priority and then its limit. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartAppAdvertControllerTest {

    private fun campaign(id: Long, priority: Int, limit: Int, from: Long, to: Long) =
        StartAppCampaign(id, StartAppBanner(id, "", ""), from, to, priority, limit, emptyList(), emptyList())

    @Test
    fun showsTheFirstPriorityAdvertUntilItsLimitThenTheNextAndNeverAnEndedOne() = runBlocking(Dispatchers.IO) {
        LogFileManager.init(RuntimeEnvironment.getApplication())
        val controller = StartAppAdvertController(RuntimeEnvironment.getApplication())
        val now = System.currentTimeMillis()
        controller.saveToDatabase(campaign(1L, priority = 1, limit = 1, from = now - 60_000, to = now + 60_000), "/adverts/1.png")
        controller.saveToDatabase(campaign(2L, priority = 2, limit = 5, from = now - 60_000, to = now + 60_000), "/adverts/2.png")
        controller.saveToDatabase(campaign(3L, priority = 0, limit = 5, from = now - 120_000, to = now - 60_000), "/adverts/3.png")

        assertEquals(1L to "/adverts/1.png", controller.resolveAdvert())
        assertEquals(2L to "/adverts/2.png", controller.resolveAdvert())

        // Saving a campaign again keeps how often it was seen, so its limit still holds.
        controller.saveToDatabase(campaign(1L, priority = 1, limit = 1, from = now - 60_000, to = now + 60_000), "/adverts/1.png")
        assertEquals(2L, controller.resolveAdvert()?.first)
        // Once every advert in emission reached its limit, none shows.
        controller.saveToDatabase(campaign(2L, priority = 2, limit = 2, from = now - 60_000, to = now + 60_000), "/adverts/2.png")
        assertNull(controller.resolveAdvert())
    }
}
