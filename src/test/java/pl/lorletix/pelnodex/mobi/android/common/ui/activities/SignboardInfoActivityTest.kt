package pl.lorletix.pelnodex.mobi.android.common.ui.activities

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.device.openAppContext
import app.gps.model.HwMessage
import app.roadservice.model.RoadMessageCategory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.libraries.network.model.HWMessageParcel
import pl.lorletix.pelnodex.mobi.android.common.services.highway.signboards.SignboardReceiver
import pl.lorletix.pelnodex.mobi.android.resources.R

/**
 * Motorway signboards: the signboard broadcast opens the screen, which shows the first
 * board and after 5 s the next, hiding the rows the next board has no value for; the close
 * broadcast shuts it. Opened over another app, leaving it goes back out (home when no app was used
 * before).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignboardInfoActivityTest {

    private fun board(imageId: Int, title: String, time: String) = HWMessageParcel.fromModel(HwMessage().apply {
        category = RoadMessageCategory.TRAFFIC_INCIDENTS
        this.imageId = imageId
        this.title = title
        message = ""
        this.time = time
    })

    @Test
    fun showsTheBoardsInTurnUntilClosed() {
        val app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        SignboardReceiver().onReceive(app, Intent().putParcelableArrayListExtra("signboards",
            arrayListOf(board(1, "Crash at km 212", "25 min"), board(3, "Queue to Gdansk", "0"))))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(SignboardInfoActivity::class.java.name, started.component!!.className)

        val screen = Robolectric.buildActivity(SignboardInfoActivity::class.java, started).setup().get()
        fun text(id: Int) = screen.findViewById<TextView>(id)
        assertEquals(app.getString(R.string.signboard_warning_accident), text(R.id.signboard_header).text.toString())
        assertEquals("Crash at km 212", text(R.id.signboard_message).text.toString())
        assertEquals("25 min", text(R.id.signboard_time_value).text.toString())

        Thread.sleep(5500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.signboard_warning_traffic_jam), text(R.id.signboard_header).text.toString())
        assertEquals("Queue to Gdansk", text(R.id.signboard_message).text.toString())
        assertEquals(View.GONE, text(R.id.signboard_time_value).visibility)

        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("signboards_cl"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun openedFromTheBackgroundLeavesToTheHomeScreen() {
        val app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        val overApp = Intent(app, SignboardInfoActivity::class.java)
            .putParcelableArrayListExtra("signboards", arrayListOf(board(3, "Queue", "10 min")))
            .putExtra(".common.ui.activities.SignboardInfoActivity.CAME_FROM_BACKGROUND", true)
        val screen = Robolectric.buildActivity(SignboardInfoActivity::class.java, overApp).setup()

        screen.pause()

        val home = shadowOf(screen.get()).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, home.action)
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME))
    }
}
