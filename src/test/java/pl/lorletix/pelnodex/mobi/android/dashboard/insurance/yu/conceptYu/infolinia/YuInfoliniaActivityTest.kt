package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.infolinia

import android.app.Application
import android.view.View
import android.widget.EditText
import app.device.awaitMain
import app.device.installAppEnvironment
import app.device.openAppStorage
import app.prefs.ServerEndpoint
import app.prefs.setPrivatePref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import standin.StandInServer

/**
 * Insurance call-back request: a number the phone check refuses is not sent; the screen
 * says so (sending would first hide the error panel). A valid number goes to the YU server, which
 * keeps it for the call-back; the screen then thanks and closes. With the server out of reach the
 * screen stays, keeps the number and offers to try again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class YuInfoliniaActivityTest {

    @Test
    fun refusedNumberIsNotSent() {
        val activity = Robolectric.buildActivity(YuInfoliniaActivity::class.java).setup().get()

        activity.findViewById<EditText>(R.id.phoneInputText).setText("12")
        activity.findViewById<View>(R.id.sendNumberButton).performClick()

        assertEquals(activity.getString(R.string.type_valid_phone_number), ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.errorLayout).visibility)
    }

    @Test
    fun validNumberIsLeftOnTheServerForACallBack() {
        val server = StandInServer.start(true)
        try {
            val activity = screenOnYuServer(server.port(ServerEndpoint.YU_SERVER_PORT))
            val input = activity.findViewById<EditText>(R.id.phoneInputText)

            input.setText("600100200")
            activity.findViewById<View>(R.id.sendNumberButton).performClick()
            awaitMain { activity.isFinishing }

            assertTrue(activity.isFinishing)
            assertEquals(activity.getString(R.string.contact_number_sent), ShadowToast.getTextOfLatestToast())
            assertEquals(listOf(input.text.toString()), server.callBackNumbers())
        } finally {
            server.stop()
        }
    }

    @Test
    fun unreachableServerLeavesTheNumberToTryAgain() {
        val server = StandInServer.start(true)
        val port = server.port(ServerEndpoint.YU_SERVER_PORT)
        server.stop()
        val activity = screenOnYuServer(port)
        val errorPanel = activity.findViewById<View>(R.id.errorLayout)

        activity.findViewById<EditText>(R.id.phoneInputText).setText("600100200")
        activity.findViewById<View>(R.id.sendNumberButton).performClick()
        awaitMain { errorPanel.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, errorPanel.visibility)
        assertFalse(activity.isFinishing)
        assertEquals("600100200", activity.findViewById<EditText>(R.id.phoneInputText).text.toString().replace(" ", ""))
    }

    @Test
    fun failedSendingTakesTheProgressOffTheTryAgainPanel() {
        val server = StandInServer.start(true)
        val port = server.port(ServerEndpoint.YU_SERVER_PORT)
        server.stop()
        val activity = screenOnYuServer(port)

        activity.findViewById<EditText>(R.id.phoneInputText).setText("600100200")
        activity.findViewById<View>(R.id.sendNumberButton).performClick()
        awaitMain { activity.findViewById<View>(R.id.errorLayout).visibility == View.VISIBLE }

        assertEquals(View.GONE, activity.findViewById<View>(R.id.loading_progress_view).visibility)
    }

    private fun screenOnYuServer(port: Int): YuInfoliniaActivity {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 1L, userId = 7L, uptime = 1L)
        app.openAppStorage()
        setPrivatePref(ServerEndpoint.YU_SERVER_ADDRESS, StandInServer.HOST)
        setPrivatePref(ServerEndpoint.YU_SERVER_PORT, port)
        setPrivatePref(ServerEndpoint.YU_SERVER_SSL, false)
        return Robolectric.buildActivity(YuInfoliniaActivity::class.java).setup().get()
    }
}
