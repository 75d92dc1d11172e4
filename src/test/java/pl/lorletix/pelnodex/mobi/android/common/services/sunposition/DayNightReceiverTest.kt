package pl.lorletix.pelnodex.mobi.android.common.services.sunposition

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Location
import app.device.openAppContext
import app.prefs.PreferenceKey2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.common.services.location.LocationProvider
import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences
import java.util.Calendar
import java.util.TimeZone

/**
 * Day/night theme: with the automatic mode on, the day/night alarm sets the map's day mode from the sun at
 * the last location (at the equator: day at noon, night at midnight, local time) and sets itself again for the
 * next sunrise or sunset; with the mode off it leaves the setting alone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DayNightReceiverTest {

    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        App.context = app
    }

    @After
    fun tearDown() {
        TimeZone.setDefault(zone)
        LocationProvider.currentLocation = null
    }

    /** Puts the device at the equator where the local hour is now about [hour], in that place's time zone. */
    private fun placeWhereItIs(hour: Int) {
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        val offset = Math.floorMod(hour - utcHour + 12, 24) - 12
        TimeZone.setDefault(TimeZone.getTimeZone("GMT" + (if (offset < 0) "-" else "+") + Math.abs(offset)))
        LocationProvider.currentLocation = Location("gps").apply { latitude = 0.0; longitude = offset * 15.0 }
    }

    private fun alarm() = DayNightReceiver().onReceive(RuntimeEnvironment.getApplication(), Intent())

    @Test
    fun theSunAtTheLastLocationSetsDayOrNight() {
        AppPreferences.setBoolean(PreferenceKey2.MAP_AUTO_DAY_NIGHT_MODE, true)

        placeWhereItIs(12)
        alarm()
        assertTrue(AppPreferences.getBoolean(PreferenceKey2.MAP_DAY_MODE))

        placeWhereItIs(0)
        alarm()
        assertEquals(false, AppPreferences.getBoolean(PreferenceKey2.MAP_DAY_MODE))
        val alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val next = alarms.nextScheduledAlarm!!
        // midnight at the equator: the sun rises in about six hours
        val hoursAhead = (next.triggerAtTime - System.currentTimeMillis()) / 3_600_000.0
        assertTrue("next change in $hoursAhead h", hoursAhead in 4.5..7.5)
    }

    @Test
    fun withTheAutomaticModeOffTheSettingStays() {
        AppPreferences.setBoolean(PreferenceKey2.MAP_AUTO_DAY_NIGHT_MODE, false)
        AppPreferences.setBoolean(PreferenceKey2.MAP_DAY_MODE, true)

        placeWhereItIs(0)
        alarm()

        assertTrue(AppPreferences.getBoolean(PreferenceKey2.MAP_DAY_MODE))
    }
}
