package app.tunnels

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.crashlog.feature.ConsoleFileTagLogger
import app.device.Clock2
import app.device.openAppContext
import app.drive.mode.DriveMode
import app.drive.mode.DriveModeHolder
import app.events2.EventBus
import app.location.status.CoarseLocationEvent
import app.prefs.AppPreferencesHolder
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
import pl.lorletix.libraries.events.model.PelnodexLocation
import java.util.Calendar
import java.util.TimeZone

/**
 * Day/night from the sun position: on the equator at Greenwich the drive mode is DAY at noon and turns to
 * NIGHT once a position comes in after sunset.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SunPositionManagerTest {

    private val timeZone = TimeZone.getDefault()
    private lateinit var manager: SunPositionManager

    @Before
    fun setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        val app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        EventBus.clearAll()
        val owner = object : LifecycleOwner {
            override val lifecycle: Lifecycle = LifecycleRegistry.createUnsafe(this)
        }
        manager = SunPositionManager(app, ConsoleFileTagLogger("SunPositionManagerTest"), owner)
        manager.onCreate()
    }

    @After
    fun tearDown() {
        manager.onDestroy()
        Clock2.timeOffset = 0L
        EventBus.clearAll()
        TimeZone.setDefault(timeZone)
    }

    @Test
    fun theModeFollowsSunriseAndSunset() {
        assertEquals(DriveMode.DAY, modeAt(hourUtc = 12))
        assertEquals(DriveMode.NIGHT, modeAt(hourUtc = 23))
    }

    /** A style chosen in the screen settings is stored as the current night mode and applied at once. */
    @Test
    fun aChosenStyleIsAppliedAtOnce() {
        val prefs = AppPreferencesHolder.appPreferences
        prefs.putIntPref(PreferenceKey2.APPLICATION_STYLE, AppCompatDelegate.MODE_NIGHT_YES)
        // Runs the manager's posted work only: AppCompat would also recreate the screens that earlier tests of this
        // JVM left behind, whose windows are gone.
        val main = shadowOf(Looper.getMainLooper())
        while (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES && !main.isIdle) main.runOneTask()

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, prefs.getIntPref(PreferenceKey2.CURRENT_NIGHT_MODE))
    }

    /** The drive mode posted for a position at 0 N, 0 E reported at this hour (UTC) of today's date. */
    private fun modeAt(hourUtc: Int): DriveMode? {
        val at = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hourUtc)
            set(Calendar.MINUTE, 0)
        }.timeInMillis
        Clock2.timeOffset = at - System.currentTimeMillis()
        EventBus.clearAll()
        EventBus.postEvent(CoarseLocationEvent(PelnodexLocation("gps", 0.0, 0.0)), false)
        repeat(100) {
            if (EventBus.getRetainedOfType(DriveModeHolder::class.java) == null) Thread.sleep(20)
        }
        return EventBus.getRetainedOfType(DriveModeHolder::class.java)?.mode
    }
}
