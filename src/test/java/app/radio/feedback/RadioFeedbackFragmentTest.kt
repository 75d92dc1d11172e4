package app.radio.feedback

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.device.awaitMain
import app.device.installAppEnvironment
import app.device.startStandInAccountServer
import app.events2.LastLocationStore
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
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.libraries.radio.R
import standin.StandInServer

/**
 * Messages to the radio: a text written on the feedback screen is sent from the driver's position to
 * the MAIN server stand-in; the screen then clears the field and lists the message the server now holds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RadioFeedbackFragmentTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 7L, userId = 0L, uptime = 1L)
        server = app.startStandInAccountServer()
        LastLocationStore.currentLocation = PelnodexLocation("gps", 52.2297, 21.0122)
    }

    @After
    fun tearDown() {
        server.stop()
        LastLocationStore.currentLocation = null
    }

    @Test
    fun aSentTextIsListedFromTheServer() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, RadioFeedbackFragment()).commitNow()
        val input = activity.findViewById<EditText>(R.id.radioFeedbackInput)
        val list = activity.findViewById<RecyclerView>(R.id.rvAudioMessages)
        shadowOf(Looper.getMainLooper()).idle()

        input.setText("Korek na moście")
        activity.findViewById<View>(R.id.radioSendFeedback).performClick()
        awaitMain { list.adapter!!.itemCount == 1 }

        assertEquals("", input.text.toString())
        assertEquals(1, list.adapter!!.itemCount)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(row.findViewsWithText("Korek na moście").isNotEmpty())
    }

    private fun View.findViewsWithText(text: String): List<View> =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
}
