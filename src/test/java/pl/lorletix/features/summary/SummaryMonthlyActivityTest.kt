package pl.lorletix.features.summary

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.os.Looper
import android.widget.TextView
import app.device.awaitMain
import app.device.installAppEnvironment
import app.device.openAppStorage
import app.push.creator.ActivityPushCreator
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.pelnodex.mobi.android.services.firebaseCloudMessaging.PelnodexFirebaseMessagingService

/**
 * A monthly-summary push (activity type 11) opens the monthly summary, which shows the pushed figures;
 * summary pushes that come one after another through the app's push service each open their own screen, which
 * the user closes with its close button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SummaryMonthlyActivityTest {

    @Test
    fun monthlyPushOpensTheSummaryWithItsFigures() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(true, "kierowca", 7L, 42L, 0L)
        app.openAppStorage()
        val summary = """{"activityType":11,"currentRank":"Kapral","days":31,"firstReports":0,"drivestyle":8.5,""" +
                """"drivestyleDelta":-0.5,"hasPromotion":true,"kilometers":2500,"month":"Marzec","nextRank":"Sierżant",""" +
                """"rankingDelta":-12,"rankingPlace":254,"reports":17}"""
        val push = """{"categoryId":4,"title":"Podsumowanie","text":"Twój miesiąc","extra":${org.json.JSONObject.quote(summary)}}"""

        val notification = ActivityPushCreator().createNotification(push, "m-1", app).second!!
        val tap = shadowOf(notification.contentIntent).savedIntent
        val screen = tap.getParcelableExtra<Intent>("INTENT_EXTRA")!!
        assertEquals(SummaryMonthlyActivity::class.java.name, screen.component!!.className)

        val activity = Robolectric.buildActivity(SummaryMonthlyActivity::class.java, screen).setup().get()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rl_first_report_container).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.rl_achievement_promotion_container).visibility)
        assertEquals("17", activity.findViewById<TextView>(R.id.tv_summary_monthly_reports_stat).text.toString())
        assertEquals(app.getString(R.string.monthly_summary_driver_style_down_text),
                activity.findViewById<TextView>(R.id.tv_summary_monthly_drivestyle_desc).text.toString())
        assertEquals(Color.parseColor("#e32c33"),
                activity.findViewById<TextView>(R.id.tv_summary_monthly_ranking_stat).currentTextColor)
    }

    @Test
    fun laterSummaryPushesOpenTheirOwnScreens() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(true, "kierowca", 7L, 42L, 0L)
        app.openAppStorage()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val screens = listOf(12 to SummaryWeeklyKilometersActivity::class.java, 3 to SummaryFirstReportActivity::class.java,
                0 to SummaryYearActivity::class.java, 6 to SummaryWeeklyConfirmsActivity::class.java,
                10 to SummaryWeeklyAppTimeActivity::class.java)
        screens.forEachIndexed { i, (type, _) ->
            val summary = """{"activityType":$type,"currentRank":"Kapral","nextRank":"Sierżant","kilometers":120,"drivers":3,"days":40,"confirmations":5}"""
            val push = """{"categoryId":4,"title":"Podsumowanie $i","text":"Tydzień","extra":${org.json.JSONObject.quote(summary)}}"""
            Robolectric.setupService(PelnodexFirebaseMessagingService::class.java).onMessageReceived(
                    RemoteMessage.Builder("pelnodex@fcm.example").setMessageId("w-$i")
                            .addData("notificationType", "4").addData("pushMessage", push).build())
            awaitMain { notifications.allNotifications.size == i + 1 }
            Thread.sleep(5)
        }

        screens.forEachIndexed { i, (_, screenClass) ->
            val shown = notifications.allNotifications.single { it.extras.getString("android.title") == "Podsumowanie $i" }
            val tap = shadowOf(shown.contentIntent).savedIntent
            assertEquals("w-$i", tap.getStringExtra("MESSAGE_ID_EXTRA"))
            shown.contentIntent.send()
            shadowOf(Looper.getMainLooper()).idle()
            val screen = shadowOf(app).nextStartedActivity
            assertEquals(screenClass.name, screen.component!!.className)

            val activity = Robolectric.buildActivity(screenClass, screen).setup().get()
            // The labels beside the figures take no number of their own.
            val labels = listOf(R.id.tv_drivers_text, R.id.tv_thanks_text, R.id.tv_time_count)
                    .mapNotNull { activity.findViewById<TextView>(it)?.text?.toString() }
            assertTrue(labels.none { it.contains("%1\$s") })
            activity.findViewById<View>(R.id.btn_close).performClick()
            assertTrue(activity.isFinishing)
        }
    }
}
