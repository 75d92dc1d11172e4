package pl.lorletix.pelnodex.mobi.android.services.firebaseCloudMessaging

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.core.app.NotificationCompat
import app.device.awaitMain
import app.device.installAppEnvironment
import app.device.openAppStorage
import com.google.firebase.messaging.RemoteMessage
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

/**
 * Push notifications: a data message of a push type the app knows (3: a text push) is shown
 * as a notification with the push's title and text; a data message of a later type without a
 * notification part is dropped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PelnodexFirebaseMessagingServiceTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Before
    fun setUp() {
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 3L, userId = 7L, uptime = 1L)
        app.openAppStorage()
    }

    private fun receive(type: String, push: String) {
        val service = Robolectric.setupService(PelnodexFirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage.Builder("pelnodex@fcm.example").setMessageId("m-$type")
            .addData("notificationType", type).addData("pushMessage", push).build())
    }

    @Test
    fun aTextPushIsShownAndAnUnknownDataOnlyOneDropped() {
        receive("3", """{"categoryId": 5, "title": "Korek na A4", "text": "Stoi od zjazdu na Opole"}""")
        awaitMain { notifications.isNotEmpty() }
        val shown = notifications.single()
        assertEquals("Korek na A4", shown.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Stoi od zjazdu na Opole", shown.extras.getString(NotificationCompat.EXTRA_TEXT))

        receive("7", """{"categoryId": 5, "title": "Inny", "text": "Inny"}""")
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(notifications.size == 1)
    }

    @Test
    fun aPushOfTheDefaultTypeDoesNotCrashTheApp() {
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            receive("1", """{"categoryId": 5, "title": "Korek na A4", "text": "Stoi od zjazdu na Opole"}""")
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }
}
