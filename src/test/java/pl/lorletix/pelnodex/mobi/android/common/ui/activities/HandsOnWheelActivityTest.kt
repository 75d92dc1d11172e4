package pl.lorletix.pelnodex.mobi.android.common.ui.activities

import android.app.Application
import android.os.Looper
import android.view.View
import app.device.openAppContext
import app.events2.EventBus
import app.location.status.AccurateLocationEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.pelnodex.mobi.android.resources.R
import java.time.Duration

/**
 * Hands on the wheel: "learn more" opens the campaign page in the app's web view, and the
 * prompt closes itself 5 s after the third reading above 15 km/h; the readings are the accurate fixes that the
 * location service (app/location/service) posts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HandsOnWheelActivityTest {

    @Test
    fun learnMoreOpensTheCampaignPage() {
        RuntimeEnvironment.getApplication().openAppContext()
        val screen = Robolectric.buildActivity(HandsOnWheelActivity::class.java).setup().get()

        screen.findViewById<View>(R.id.lnk_learn_more).performClick()

        val page = shadowOf(screen).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals(HandsOnWheelActivity.URL, page.getStringExtra(WebViewActivity.EXTRA_URL))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun closesFiveSecondsAfterTheThirdFastReading() {
        RuntimeEnvironment.getApplication().openAppContext()
        val controller = Robolectric.buildActivity(HandsOnWheelActivity::class.java).setup()
        val screen = controller.get()
        fun drive(kmh: Float) = EventBus.postEvent(
            AccurateLocationEvent(PelnodexLocation("gps", 52.2297, 21.0122).apply { speed = kmh / 3.6f }), false)

        try {
            drive(20f); drive(10f); drive(20f)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            assertFalse(screen.isFinishing)

            drive(20f)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
            assertFalse(screen.isFinishing)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertTrue(screen.isFinishing)
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
