package pl.lorletix.features.settings

import android.app.Application
import app.device.openAppContext
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Settings reset: opening the reset screen puts every setting back to its default, except whether a
 * portal account exists, and closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DefaultSettingsPreferenceActivityTest {

    @Test
    fun resetsSettingsButKeepsThePortalAccount() {
        RuntimeEnvironment.getApplication().openAppContext()
        val prefs = AppPreferencesHolder.appPreferences
        prefs.putBooleanPref(PreferenceKey2.SOUND_POI_BEEP, !PreferenceKey2.SOUND_POI_BEEP.defaultBooleanValue)
        prefs.putBooleanPref(PreferenceKey2.PORTAL_ACCOUNT_EXISTS, !PreferenceKey2.PORTAL_ACCOUNT_EXISTS.defaultBooleanValue)

        val screen = Robolectric.buildActivity(DefaultSettingsPreferenceActivity::class.java).setup().get()

        assertTrue(screen.isFinishing)
        assertEquals(PreferenceKey2.SOUND_POI_BEEP.defaultBooleanValue, prefs.getBooleanPref(PreferenceKey2.SOUND_POI_BEEP))
        assertEquals(!PreferenceKey2.PORTAL_ACCOUNT_EXISTS.defaultBooleanValue, prefs.getBooleanPref(PreferenceKey2.PORTAL_ACCOUNT_EXISTS))
    }
}
