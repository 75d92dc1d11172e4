package pl.lorletix.pelnodex.mobi.android.dashboard.car.vin

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import app.device.awaitMain
import app.device.installAppEnvironment
import app.device.openAppStorage
import app.device.serveMarketplace
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import standin.JalmevioHttp

/**
 * Vehicle history check by VIN: a valid VIN gets its report link from the marketplace server that the
 * setting names, and the link opens; a VIN that fails the check (16 characters) shows the error and asks for no
 * report.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckVinActivityTest {

    @Test
    fun theReportLinkComesFromTheMarketplaceServer() {
        RuntimeEnvironment.getApplication().installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 7L, userId = 11L, uptime = 1L)
        RuntimeEnvironment.getApplication().openAppStorage()
        val marketplace = JalmevioHttp.start()
        marketplace.serveMarketplace()
        try {
            val screen = Robolectric.buildActivity(CheckVinActivity::class.java).setup().get()
            screen.findViewById<EditText>(R.id.vinNumberEditText).setText("WVWZZZ1JZ3W386752")
            screen.findViewById<View>(R.id.nextButton).performClick()
            awaitMain { shadowOf(screen).peekNextStartedActivity() != null }
            val opened = shadowOf(screen).nextStartedActivity

            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals(marketplace.baseUrl() + "/report/1/WVWZZZ1JZ3W386752", opened.dataString)
        } finally {
            marketplace.stop()
        }
    }

    @Test
    fun invalidVinShowsTheErrorAndRequestsNothing() {
        RuntimeEnvironment.getApplication().openAppStorage()
        val screen = Robolectric.buildActivity(CheckVinActivity::class.java).setup().get()

        screen.findViewById<View>(R.id.errorText).visibility = View.GONE
        screen.findViewById<EditText>(R.id.vinNumberEditText).setText("WVWZZZ1JZ3W38616")
        screen.findViewById<View>(R.id.nextButton).performClick()

        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.errorText).visibility)
        assertFalse(screen.isProgressVisible)
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
