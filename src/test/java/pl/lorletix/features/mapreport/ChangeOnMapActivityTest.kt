package pl.lorletix.features.mapreport

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import app.device.awaitMain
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
import pl.lorletix.libraries.events.model.PelnodexLocation
import standin.StandInServer

/**
 * Report a change on the map: the report typed on the screen goes out as an e-mail through the MAIN
 * server stand-in, to the map team, with its type, the point's link and the description; the screen then closes
 * with RESULT_OK. A description under two letters is refused on the screen and nothing is sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChangeOnMapActivityTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 7L, userId = 0L, uptime = 1L)
        server = app.startStandInAccountServer()
    }

    @After
    fun tearDown() = server.stop()

    private fun report(description: String, withLocation: Boolean = true): ChangeOnMapActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChangeOnMapActivity::class.java)
        if (withLocation) intent.putExtra("ex_coords", PelnodexLocation("gps", 52.229676, 21.012229))
        val screen = Robolectric.buildActivity(ChangeOnMapActivity::class.java, intent).setup().get()
        screen.findViewById<EditText>(R.id.reportDescription).setText(description)
        screen.findViewById<View>(R.id.sendMapChangesBtn).performClick()
        return screen
    }

    @Test
    fun aReportIsMailedAndTheScreenCloses() {
        val screen = report("Nowe rondo zamiast skrzyżowania")
        awaitMain { screen.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val mail = server.mailsTo("reports@company.example").single()
        assertTrue(mail, mail.startsWith("[Map][Other][Android]"))
        assertTrue(mail, mail.contains("openstreetmap.org/#map=14/52.229676/21.012229"))
        assertTrue(mail, mail.contains("Nowe rondo zamiast skrzyżowania"))
    }

    @Test
    fun withoutAGpsFixTheReportIsMailedWithoutCoordinates() {
        val screen = report("Nowe rondo", withLocation = false)
        awaitMain { screen.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val mail = server.mailsTo("reports@company.example").single()
        assertFalse(mail, mail.contains("openstreetmap.org"))
        assertTrue(mail, mail.contains("Nowe rondo"))
    }

    @Test
    fun aOneLetterDescriptionIsRefusedAndNothingIsSent() {
        val screen = report("x")
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(screen.isFinishing)
        val shown = ArrayList<View>()
        screen.findViewById<View>(R.id.mainContainer).findViewsWithText(shown,
            screen.getString(R.string.change_map_write_description_length), View.FIND_VIEWS_WITH_TEXT)
        assertTrue(shown.isNotEmpty())
        assertTrue(server.mailsTo("reports@company.example").isEmpty())
    }
}
