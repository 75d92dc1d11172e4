package pl.lorletix.pelnodex.mobi.android.common.ui.activities.map.navi.hud

import android.app.Application
import android.view.View
import android.content.pm.ActivityInfo
import android.os.Looper
import android.widget.TextView
import app.device.openAppContext
import pl.lorletix.pelnodex.mobi.android.common.App
import app.events2.EventBus
import app.location.status.CurrentLocationEvent
import app.location.status.StatusHolder
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.pelnodex.mobi.android.core.R

/**
 * Job 19 (HUD): the speed the GPS reports shows in the HUD's speed panel, in km/h; when the GPS is lost the panel goes.
 * The lock button keeps the screen's orientation for the next start (W's rule test).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HudActivityTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        App.context = app
        EventBus.clearAll()
    }

    @After
    fun tearDown() = EventBus.clearAll()

    private fun drive(metresPerSecond: Float) {
        EventBus.postEvent(CurrentLocationEvent(PelnodexLocation("gps", 52.2297, 21.0122).apply { speed = metresPerSecond }))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theGpsSpeedShowsInTheSpeedPanel() {
        val hud = Robolectric.buildActivity(HudActivity::class.java).setup().get()

        drive(13.9f)
        assertEquals("50", hud.findViewById<TextView>(R.id.tv_hud_speed).text.toString())

        EventBus.postEvent(StatusHolder(StatusHolder.Status2.INACTIVE))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull("no GPS: the speed panel goes", hud.supportFragmentManager.findFragmentByTag("HUD_SPEED_FRAGMENT"))
    }

    @Test
    fun lockKeepsTheOrientationForTheNextStart() {
        val hud = Robolectric.buildActivity(HudActivity::class.java).setup().get()
        val prefs = AppPreferencesHolder.appPreferences

        hud.findViewById<View>(R.id.hud_lock_button).performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, prefs.getIntPref(PreferenceKey2.HUD_SAVED_ORIENTATION))
        val next = Robolectric.buildActivity(HudActivity::class.java).setup().get()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, next.requestedOrientation)

        next.findViewById<View>(R.id.hud_lock_button).performClick()
        assertFalse(prefs.containsPreference(PreferenceKey2.HUD_SAVED_ORIENTATION))
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, next.requestedOrientation)
    }
}
