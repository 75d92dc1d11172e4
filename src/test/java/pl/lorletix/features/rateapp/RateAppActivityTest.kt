package pl.lorletix.features.rateapp

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import app.device.installAppEnvironment
import app.device.startStandInAccountServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer

/**
 * Rate app: a low rating asks for an opinion, and the opinion goes, through the report form and the MAIN
 * server stand-in, as an e-mail to support carrying the rating and the text; a high rating opens the app's store page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RateAppActivityTest {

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
    fun aLowRatingIsMailedToSupportWithTheOpinion() {
        val screen = Robolectric.buildActivity(RateAppActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<RatingBar>(R.id.rate_app_vote).rating = 2f
        screen.findViewById<EditText>(R.id.rate_app_opinion).setText("Za dużo reklam")
        screen.findViewById<android.view.View>(R.id.rate_app_send).performClick()

        val form = ShadowDialog.getLatestDialog() as AlertDialog
        form.findViewById<EditText>(pl.lorletix.libraries.reportcreator.R.id.report_user_email)!!.setText("ola@example.org")
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        repeat(400) {
            if (server.mailsTo("feedback@support.example").isEmpty()) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(25)
            }
        }

        val mail = server.mailsTo("feedback@support.example").single()
        assertTrue(mail, mail.startsWith("[ocena][2][android]"))
        assertTrue(mail, mail.contains("ocena: 2"))
        assertTrue(mail, mail.contains("Wiadomość: Za dużo reklam"))
    }

    @Test
    fun aHighRatingOpensTheStorePage() {
        val screen = Robolectric.buildActivity(RateAppActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<RatingBar>(R.id.rate_app_vote).rating = 5f
        screen.findViewById<android.view.View>(R.id.rate_app_send).performClick()

        val store = shadowOf(screen).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=pl.lorletix.pelnodex.mobi.android", store.dataString)
        assertTrue(server.mailsTo("feedback@support.example").isEmpty())
    }
}
