package app.update.check

import android.app.Application
import app.device.AppEnvironment
import app.device.Clock2
import app.prefs.AppPreferencesHolder
import app.prefs.AppPreferencesImpl
import app.prefs.PreferenceKey2
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** App-update check: once a day, or an hour after a failed check; the update dialog shows once a day until skipped twice. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateCheckoutController2Test {

    private val prefs get() = AppPreferencesHolder.appPreferences

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        with(AppEnvironment) { app.setContextGetter { app } }
        AppPreferencesHolder.appPreferences = AppPreferencesImpl.getInstance(app)
    }

    @Test
    fun checksAgainOnlyAfterAnHourOrANewDay() {
        UpdateCheckoutController2.saveLastCheckTime()
        UpdateCheckoutController2.resetCheckError()
        assertFalse(UpdateCheckoutController2.shouldCheckUpdate())

        // After a failed check the next try comes an hour later, not only the next day.
        UpdateCheckoutController2.increaseCheckError()
        prefs.putLongPref(PreferenceKey2.LAST_TIME_OF_CHECKED_UPDATE, Clock2.getServerTime() - 2 * 3_600_000L)
        assertTrue(UpdateCheckoutController2.shouldCheckUpdate())

        UpdateCheckoutController2.resetCheckError()
        prefs.putLongPref(PreferenceKey2.LAST_TIME_OF_CHECKED_UPDATE, 0L)
        assertTrue(UpdateCheckoutController2.shouldCheckUpdate())
    }

    @Test
    fun dialogShowsOncePerDayUntilSkippedTwice() {
        UpdateCheckoutController2.resetSkippedCheck()
        prefs.putLongPref(PreferenceKey2.LAST_TIME_OF_USER_ACTION, 0L)
        assertTrue(UpdateCheckoutController2.canShowUpdateDialog())

        UpdateCheckoutController2.saveUserActionTime()
        assertFalse(UpdateCheckoutController2.canShowUpdateDialog())

        prefs.putLongPref(PreferenceKey2.LAST_TIME_OF_USER_ACTION, 0L)
        repeat(3) { UpdateCheckoutController2.increaseSkippedCount() }
        assertFalse(UpdateCheckoutController2.canShowUpdateDialog())
    }
}
