package pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.notification.action

import android.app.Activity
import android.app.Application
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.gamification.GamificationAchievement
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.notification.NotificationIcon
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.notification.NotificationModel
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.gamification.GamificationAchievementSharer
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * A stored ACHIEVEMENT notification's action shares the reached achievement with another app; it
 * refuses parameters of another kind, and other notification types have no action. A notification
 * with its icon survives Java serialization.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationActionTest {

    private val sharer = object : GamificationAchievementSharer {
        override fun getAchievementTitle() = "Distance level 3"
        override fun getAchievementText() = "400 km driven"
    }

    @Test
    fun achievementActionSharesTheAchievementThroughAChooser() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        NotificationAction.getAction(NotificationAction.ACHIEVEMENT, arrayOf(GamificationAchievement(activity)), arrayOf(sharer))!!.run()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("Distance level 3", send.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("400 km driven", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun achievementActionRefusesOtherParametersAndOtherTypesHaveNone() {
        val action = NotificationAction.getAction(NotificationAction.ACHIEVEMENT, arrayOf("achievement"), arrayOf(sharer))!!
        assertThrows(IllegalStateException::class.java) { action.run() }
        assertNull(NotificationAction.getAction(NotificationAction.UPDATE_APP, arrayOf(), arrayOf()))
    }

    @Test
    fun notificationWithAnIconSurvivesJavaSerialization() {
        val notification = NotificationModel(7, NotificationIcon("https://example.com/icon.png"), "Title", "Message",
            0, NotificationModel.MAP_APP_VIEW, 0, "", true)
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(notification) } }.toByteArray()

        val copy = ObjectInputStream(bytes.inputStream()).readObject() as NotificationModel

        assertTrue(copy.compare(notification))
    }
}
