package pl.lorletix.features.summary

import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import app.device.installAppEnvironment
import app.device.openAppStorage
import app.push.creator.ActivityPushCreator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 76: a monthly-summary push (activity type 11) opens the monthly summary, which shows the pushed figures. */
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
}
