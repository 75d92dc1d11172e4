package app.daynight

import android.app.Application
import android.os.Looper
import app.drive.mode.DriveMode
import app.drive.mode.DriveModeHolder
import app.events2.EventBus
import app.prefs.AppPreferencesHolder
import app.prefs.AppPreferencesImpl
import app.prefs.PreferenceKey2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The map follows the sun's day/night mode only while automatic mode is on, else the user's choice. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DayNightControllerTest {

    private val modes = mutableListOf<DriveMode>()
    private val controller = DayNightController(object : DayNightController.DayNightCallback {
        override fun onModeChanged(mode: DriveMode) { modes += mode }
    })

    @Before
    fun setUp() {
        EventBus.clearAll()
        AppPreferencesHolder.appPreferences = AppPreferencesImpl.getInstance(RuntimeEnvironment.getApplication())
        controller.initialize()
    }

    @After
    fun tearDown() {
        controller.uninitialize()
        EventBus.clearAll()
    }

    private fun sunSays(mode: DriveMode) {
        EventBus.postEvent(DriveModeHolder(mode))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun automaticModeFollowsTheSunManualModeKeepsTheUsersChoice() {
        AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.MAP_AUTO_DAY_NIGHT_MODE, true)
        sunSays(DriveMode.NIGHT)

        AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.MAP_AUTO_DAY_NIGHT_MODE, false)
        AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.MAP_DAY_MODE, true)
        sunSays(DriveMode.NIGHT)

        assertEquals(listOf(DriveMode.NIGHT, DriveMode.DAY), modes)
    }
}
