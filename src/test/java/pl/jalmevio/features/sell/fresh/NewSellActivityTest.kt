package pl.jalmevio.features.sell.fresh

import android.app.Application
import android.content.Intent
import app.device.openAppContext
import app.sell.fresh.FirstAdFragment
import app.sell.fresh.SecondAdFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.jalmevio.features.sell.R

/**
 * Sell a car: a first ad starts on the first-ad screen, whose next button leads to the choice of the car
 * to sell; an offer that already exists opens straight on the ad's details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewSellActivityTest {

    @Test
    fun aFirstAdLeadsToTheCarChoiceAndAnOfferToItsDetails() {
        val app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        val sell = Robolectric.buildActivity(NewSellActivity::class.java).setup().get()
        assertTrue(sell.supportFragmentManager.findFragmentById(R.id.container) is FirstAdFragment)

        sell.findViewById<android.view.View>(R.id.nextButton).performClick()
        sell.supportFragmentManager.executePendingTransactions()
        assertTrue(sell.supportFragmentManager.findFragmentById(R.id.container) is SecondAdFragment)

        val intent = Intent(app, NewSellActivity::class.java).putExtra("extra_offer_id", 12L)
        val edit = Robolectric.buildActivity(NewSellActivity::class.java, intent).setup().get()
        val details = shadowOf(edit).nextStartedActivity
        assertEquals(AdCarDetailsActivity::class.java.name, details.component?.className)
        assertEquals(12L, details.getLongExtra("extra_offer_id", 0L))
        assertTrue(edit.isFinishing)
    }
}
