package pl.lorletix.pelnodex.mobi.android.common.ui.activities.autostop

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import app.device.openAppContext
import app.proto.messages2.Messages12
import app.state.store.AppStateManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.common.services.autostop.AutostopSyncService
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.MyTrack
import pl.lorletix.pelnodex.mobi.android.resources.R
import pl.lorletix.protocol.messages.AutostopMessages

/**
 * Autostop: the scheduled sync tells the user about autostop when the app is in the
 * foreground, and stops; opening the screen cancels the scheduled sync and lists the user's tracks,
 * selecting the offer it was opened for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AutostopActivityTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    private fun track(id: Long, from: String, to: String) = MyTrack(AutostopMessages.MyTrackProto().apply {
        trackId = id
        startTrack = Messages12.Bounds().apply { title = from; header = Messages12.Detail() }
        endTrack = Messages12.Bounds().apply { title = to; header = Messages12.Detail() }
        pelnodexUser = AutostopMessages.AutostopUserProto().apply { avatar = AutostopMessages.AvatarProto() }
    })

    @Test
    fun scheduledSyncInformsOnlyInTheForegroundAndStops() {
        App.context = app
        app.openAppContext()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val inBackground = Robolectric.buildService(AutostopSyncService::class.java).create().get()
        assertTrue(shadowOf(inBackground).isStoppedBySelf)
        assertTrue(notifications.allNotifications.isEmpty())

        AppStateManager.getInstance().onBackgroundStateChanged(false)
        try {
            val sync = Robolectric.buildService(AutostopSyncService::class.java).create().get()
            val shown = notifications.allNotifications.single()
            assertEquals(app.getString(R.string.autostop_notification_desc), shadowOf(shown).contentText)
            assertEquals(AutostopActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)
            assertTrue(shadowOf(sync).isStoppedBySelf)
        } finally {
            AppStateManager.getInstance().onBackgroundStateChanged(true)
        }
    }

    @Test
    fun screenCancelsTheSyncAndListsMyTracks() {
        App.context = app
        app.openAppContext()
        AutostopSyncService.schedule(app, 60_000)
        val opened = Intent(app, AutostopActivity::class.java).putExtra(AutostopActivity::class.java.name, 7L)
        val screen = Robolectric.buildActivity(AutostopActivity::class.java, opened).setup().get()
        assertNull(shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextScheduledAlarm)

        val list = screen.findViewById<ListView>(R.id.autostop_my_offers_list)
        val empty = screen.findViewById<TextView>(R.id.autostop_my_offers_empty)
        screen.setTracks(emptyList(), false)
        assertEquals(app.getString(R.string.autostop_network_fail), empty.text.toString())
        assertEquals(View.VISIBLE, empty.visibility)

        screen.setTracks(listOf(track(3, "Warszawa", "Lublin"), track(7, "Kraków", "Gdańsk")), true)
        assertEquals(2, list.adapter.count)
        assertEquals("Kraków - Gdańsk", list.adapter.getItem(1))
        assertEquals(1, list.checkedItemPosition)

        screen.setTracks(emptyList(), false)
        assertEquals(2, list.adapter.count)
    }
}
