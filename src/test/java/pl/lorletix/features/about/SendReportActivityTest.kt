package pl.lorletix.features.about

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import app.device.installAppEnvironment
import app.device.startStandInAccountServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServer

/**
 * Send a report to support: the form sends only with a description and a valid e-mail; the report, with the
 * app's logs packed beside it, goes through the MAIN server stand-in as an e-mail to the support address, and the form
 * closes with RESULT_OK.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SendReportActivityTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 7L, userId = 0L, uptime = 1L)
        server = app.startStandInAccountServer()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aReportGoesToSupportAndTheFormCloses() {
        val form = Robolectric.buildActivity(SendReportActivity::class.java).setup()
        val screen = form.get()
        val send = screen.findViewById<View>(R.id.sendReportButton)
        screen.findViewById<EditText>(R.id.reportDescriptionEditText).setText("Mapa się nie wczytuje")
        screen.findViewById<EditText>(R.id.reportEmailEditText).setText("ola@")
        assertFalse(send.isEnabled)
        screen.findViewById<EditText>(R.id.reportEmailEditText).setText("ola@example.org")
        assertTrue(send.isEnabled)

        screen.onClickSendReport(send)
        // The logs are packed on a thread of their own before the mail goes out: allow it about 10 s.
        repeat(400) {
            if (!screen.isFinishing) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(25)
            }
        }

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val support = screen.getString(pl.lorletix.libraries.reportcreator.R.string.pelnodex_email_android_tests)
        val mail = server.mailsTo(support).single()
        assertTrue(mail, mail.contains("Mapa się nie wczytuje"))
        form.pause().stop().destroy()
    }
}
