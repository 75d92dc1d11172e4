package pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.device.installAppEnvironment
import app.device.openAppContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.libraries.network.model.TextMessage
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.common.services.messages.MessageDatabase
import pl.lorletix.pelnodex.mobi.android.resources.R

/**
 * The older inbox: it lists the stored messages; opening one marks it read and shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessagesActivityTest {

    @Test
    fun openedMessageIsShownAndMarkedRead() {
        val app: Application = RuntimeEnvironment.getApplication()
        App.context = app
        app.installAppEnvironment(loggedIn = true, nick = "driver", deviceId = 1, userId = 2, uptime = 0)
        app.openAppContext()
        MessageDatabase.getInstance(app).use {
            it.save(listOf(TextMessage("Road closed", "The A2 is closed at km 12", "", false, TextMessage.MessageType.NORMAL)))
        }
        val screen = Robolectric.buildActivity(MessagesActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val page = screen.findViewById<ViewPager>(R.id.messagesPager).getChildAt(0) as ViewGroup
        val list = page.findViewById<ListView>(R.id.messages_listView)
        assertEquals(1, list.adapter.count)
        val row = list.adapter.getView(0, null, list)
        assertEquals("Road closed", row.findViewById<TextView>(R.id.message_title).text.toString())

        list.performItemClick(row, 0, list.adapter.getItemId(0))

        assertEquals(MessageActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        MessageDatabase.getInstance(app).use {
            it.messages.use { stored -> stored.moveToFirst(); assertEquals(1, stored.getInt(stored.getColumnIndexOrThrow("read"))) }
        }
    }
}
