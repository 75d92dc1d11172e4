package pl.lorletix.pelnodex.mobi.android.base.ui.activities

import android.app.Activity
import android.app.Application
import android.content.Intent
import app.device.awaitMain
import app.device.openAppContext
import app.device.startLoggedInStandIn
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.screens.YearSummaryQueue
import app.screens.condition.PendingIntentCondition
import app.state.store.AppStateManager
import app.state2.AppStates
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.pelnodex.mobi.android.base.R
import pl.lorletix.pelnodex.mobi.android.base.ui.activities.skiplogin.SkipLoginActivity

/**
 * Safe-school campaign: the launcher asks the queue that BaseApplication installs (YearSummaryQueue) which
 * screen to show first. The campaign's entry comes first, but its date condition is fixed false in the first commit,
 * so the campaign stays closed and a pending screen behind it opens instead. Opened directly, the campaign screen
 * counts as seen at once and its close button closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SchoolJoinActivityTest {

    @After
    fun tearDown() {
        PendingIntentCondition.pendingIntent = null
    }

    private fun launcher(): Activity {
        val app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        AppStates.setAppStateGetter(AppStateManager.getInstance())
        return Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @Test
    fun theCampaignStaysClosedAndAPendingScreenOpensInstead() {
        val launcher = launcher()
        val queue = YearSummaryQueue()

        assertNull(queue.resolveActivityClass(launcher))
        shadowOf(launcher.mainLooper).idle()
        assertNull(shadowOf(launcher).nextStartedActivity)

        PendingIntentCondition.pendingIntent = Intent(launcher, SkipLoginActivity::class.java)
        assertEquals(SkipLoginActivity::class.java, queue.resolveActivityClass(launcher))
        shadowOf(launcher.mainLooper).idle()
        assertEquals(SkipLoginActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
        assertNull(PendingIntentCondition.pendingIntent)
        assertFalse(AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey2.SCHOOL_JOIN_ACTIVITY_SHOWEDD))
    }

    @Test
    fun theCampaignScreenCountsAsSeenAndCloses() {
        launcher()
        val screen = Robolectric.buildActivity(SchoolJoinActivity::class.java).setup().get()

        assertTrue(AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey2.SCHOOL_JOIN_ACTIVITY_SHOWEDD))
        screen.findViewById<android.view.View>(R.id.iv_close).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun joiningSignsTheUserUpOnTheServerAndCloses() {
        val app = RuntimeEnvironment.getApplication()
        val server = app.startLoggedInStandIn()
        try {
            AppStates.setAppStateGetter(AppStateManager.getInstance())
            val screen = Robolectric.buildActivity(SchoolJoinActivity::class.java).setup().get()
            screen.findViewById<android.view.View>(R.id.evlanor_join).performClick()
            awaitMain { screen.isFinishing }

            assertTrue(screen.isFinishing)
            assertTrue(AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey2.SCHOOL_ACTION_USER_V2))
        } finally {
            server.stop()
        }
    }
}
