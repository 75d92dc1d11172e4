package pl.lorletix.pelnodex.mobi.android.common.ui.activities

import android.app.Application
import android.location.Location
import android.os.Looper
import android.view.View
import app.device.openAppContext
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
import pl.lorletix.pelnodex.mobi.android.common.AppContext
import pl.lorletix.pelnodex.mobi.android.common.services.location.events.LocationEvent
import pl.lorletix.pelnodex.mobi.android.resources.R
import java.time.Duration

/**
 * Hands on the wheel (job 37): "learn more" opens the campaign page in the app's web view, and the
 * prompt closes itself 5 s after the third reading above 15 km/h.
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
        val screen = Robolectric.buildActivity(HandsOnWheelActivity::class.java).setup().get()
        fun drive(kmh: Float) = AppContext.getBus().post(LocationEvent(Location("gps").apply { speed = kmh / 3.6f }))

        drive(20f); drive(10f); drive(20f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertFalse(screen.isFinishing)

        drive(20f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertFalse(screen.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(screen.isFinishing)
    }
}
