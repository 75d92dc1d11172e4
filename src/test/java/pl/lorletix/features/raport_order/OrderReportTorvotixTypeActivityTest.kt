package pl.lorletix.features.raport_order

import android.app.Application
import android.content.Intent
import app.device.installAppEnvironment
import app.device.openAppStorage
import offer.model.Offer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Order an appraiser report, the appraiser plan chooser: choosing a plan opens the appraiser's order form
 * for this offer and plan in the browser, and the chooser stays open.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderReportTorvotixTypeActivityTest {

    @Test
    fun choosingAPlanOpensTheOrderFormForTheOffer() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = true, nick = "driver", deviceId = 1L, userId = 7L, uptime = 0L)
        app.openAppStorage()
        val offer = Offer.createEmpty().apply {
            offerDetailsValue.brand = "Skoda"
            offerDetailsValue.model = "Octavia"
            offerDetailsValue.hashedId = "a1b2c3"
        }
        val intent = Intent(app, OrderReportTorvotixTypeActivity::class.java).putExtra("extra_offer", offer)
        val activity = Robolectric.buildActivity(OrderReportTorvotixTypeActivity::class.java, intent).setup().get()

        activity.onValueChanged(3)

        val form = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, form.action)
        assertEquals(
            "https://cars.example/sprawdzenie-samochodu-przed-kupnem-z-rzeczoznawca/form" +
                "?offerUrl=https://cars.example/oferta/skoda/octavia/a1b2c3&planId=3",
            form.dataString
        )
        assertFalse(activity.isFinishing)
    }
}
