package x.c.e.b.summary

import android.content.Context
import android.content.Intent

import kotlin.jvm.JvmStatic

/**
 * Maps numeric summary types to activity classes and builds the unsubscribe service intent. Both
 * load classes by name from fixed package prefixes at run time, so renaming or moving those
 * classes breaks the lookup only when it runs. The extra keys are public for the code that reads
 * them back.
 */
object SummaryNavigator {

    private const val SUMMARY_PACKAGE = "pl.lorletix.features.summary."
    private const val NOTIFICATION_SERVICE_PACKAGE = "pl.lorletix.pelnodex.mobi.android.services.firebaseCloudMessaging."

    const val NOTIFICATION_ID_EXTRA = "NOTIFICATION_ID"
    const val PUSH_ID_EXTRA = "unsubscribe_notification_service:push_id"
    const val ACHIEVEMENT_PUSH_MODEL = "AchievementPushModel"

    @JvmStatic
    fun getSummaryActivityClass(type: Int): Class<*>? {
        return when (type) {
            0, 1, 2 -> Class.forName("${SUMMARY_PACKAGE}SummaryYearActivity")
            3 -> Class.forName("${SUMMARY_PACKAGE}SummaryFirstReportActivity")
            5 -> Class.forName("${SUMMARY_PACKAGE}SummaryPromotionActivity")
            6 -> Class.forName("${SUMMARY_PACKAGE}SummaryWeeklyConfirmsActivity")
            7 -> Class.forName("${SUMMARY_PACKAGE}SummaryWeeklyRankingActivity")
            8 -> Class.forName("${SUMMARY_PACKAGE}SummaryDriveStyleUpActivity")
            9 -> Class.forName("${SUMMARY_PACKAGE}SummaryDriveStyleDownActivity")
            10 -> Class.forName("${SUMMARY_PACKAGE}SummaryWeeklyAppTimeActivity")
            11 -> Class.forName("${SUMMARY_PACKAGE}SummaryMonthlyActivity")
            12 -> Class.forName("${SUMMARY_PACKAGE}SummaryWeeklyKilometersActivity")
            13 -> Class.forName("${SUMMARY_PACKAGE}SummaryOnlineRecordActivity")
            14 -> Class.forName("${SUMMARY_PACKAGE}ThanksSummaryActivity")
            else -> null
        }
    }

    @JvmStatic
    fun createUnsubscribeIntent(context: Context, pushId: Int): Intent {
        val intent = Intent(context, Class.forName("${NOTIFICATION_SERVICE_PACKAGE}UnsubscribeNotificationService"))
        intent.putExtra(PUSH_ID_EXTRA, pushId)
        return intent
    }

    @JvmStatic
    fun isSummaryType(type: Int): Boolean {
        // Matches exactly the types that getSummaryActivityClass sends to the yearly activity;
        // keep both in step.
        return type in arrayOf(0, 1, 2)
    }
}
