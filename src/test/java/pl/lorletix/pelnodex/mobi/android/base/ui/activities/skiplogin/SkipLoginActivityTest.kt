package pl.lorletix.pelnodex.mobi.android.base.ui.activities.skiplogin

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.TextView
import app.core.runtime.RegistrationMode
import app.device.Clock2
import app.device.openAppContext
import app.prefs.PreferenceKey2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.features.login.AccountStartActivity
import pl.lorletix.pelnodex.mobi.android.base.R
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig
import pl.lorletix.pelnodex.mobi.android.common.services.common.closeapp.CloseAppManager
import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences
import java.util.concurrent.TimeUnit

/**
 * Use without registration: while the grace period runs, the skip screen counts its days and lets the user go
 * on without an account; once it is over, registration is forced and back closes the app (the login check).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SkipLoginActivityTest {

    private fun open(graceEnd: Long): SkipLoginActivity {
        val app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        App.context = app
        AppPreferences.putLong(PreferenceKey2.APP_UNREGISTERED_LAST_TIME, graceEnd)
        return Robolectric.buildActivity(SkipLoginActivity::class.java).setup().get()
    }

    @Test
    fun duringTheGracePeriodTheUserMaySkipOrRegister() {
        val screen = open(Clock2.getServerTime() + TimeUnit.DAYS.toMillis(3) - 60_000)

        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.skip_later_button).visibility)
        assertEquals(screen.resources.getQuantityString(R.plurals.skip_login_days_count, 3, 3),
            screen.findViewById<TextView>(R.id.skip_days).text.toString())

        screen.findViewById<View>(R.id.skip_register_button).performClick()
        val register = shadowOf(screen).nextStartedActivity
        assertEquals(AccountStartActivity::class.java.name, register.component!!.className)
        assertFalse(register.hasExtra(AppConfig.getLoginModeExtraKey()))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun afterTheGracePeriodRegistrationIsForced() {
        val screen = open(Clock2.getServerTime() - 1)

        assertEquals(View.GONE, screen.findViewById<View>(R.id.skip_later_button).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.skip_days_layout).visibility)

        screen.onBackPressed()
        assertFalse(screen.isFinishing)
        assertEquals(CloseAppManager.getExitAction(), shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.last().action)

        screen.findViewById<View>(R.id.skip_register_button).performClick()
        val register = shadowOf(screen).nextStartedActivityForResult
        assertEquals(AccountStartActivity::class.java.name, register.intent.component!!.className)
        assertEquals(RegistrationMode.REGISTER_ONLY_FORCED.value(), register.intent.getIntExtra(AppConfig.getLoginModeExtraKey(), 0))
        assertFalse(screen.isFinishing)

        shadowOf(screen).receiveResult(register.intent, Activity.RESULT_CANCELED, null)
        assertFalse(screen.isFinishing)
        shadowOf(screen).receiveResult(register.intent, Activity.RESULT_OK, null)
        assertTrue(screen.isFinishing)
    }
}
