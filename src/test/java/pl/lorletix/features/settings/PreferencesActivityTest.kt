package pl.lorletix.features.settings

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ListView
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import app.device.installAppEnvironment
import app.device.openAppStorage
import app.prefs.AppPreferencesHolder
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
import pl.lorletix.features.settings.bluetooth.BluetoothPreferenceActivity
import pl.lorletix.features.settings.screen.ScreenPreferenceActivity

/**
 * Settings: every entry of the settings list opens its screen, and each filled choice list there shows
 * its current choice as a text; a changed setting is kept and read by what applies it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferencesActivityTest {

    private fun spinners(view: View): List<Spinner> = when (view) {
        is Spinner -> listOfNotNull(view.takeIf { it.adapter != null })
        is ViewGroup -> (0 until view.childCount).flatMap { spinners(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun everyEntryOpensItsScreen() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 7L, userId = 0L, uptime = 1L)
        app.openAppStorage()
        pl.lorletix.pelnodex.mobi.android.common.App.context = app
        val settings = Robolectric.buildActivity(PreferencesActivity::class.java).setup().get()
        val list = settings.findViewById<ListView>(R.id.preferences_list)

        val failed = ArrayList<String>()
        val shown = LinkedHashMap<String, List<String>>()
        for (position in 0 until list.adapter.count) {
            list.performItemClick(null, position, 0)
            val intent = shadowOf(settings).nextStartedActivityForResult.intent
            val name = intent.component!!.shortClassName.substringAfterLast('.')
            try {
                @Suppress("UNCHECKED_CAST")
                val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
                    .setup().get()
                shown[name] = spinners(screen.window.decorView).map { spinner ->
                    (spinner.adapter.getView(spinner.selectedItemPosition, null, spinner) as TextView).text.toString()
                }
            } catch (e: Throwable) {
                failed.add("$name: $e")
            }
        }
        println("Settings screens and the choices they show: $shown")
        assertEquals(emptyList<String>(), failed)
        assertEquals(9, shown.size)
        assertEquals("Immediately", shown["AutostartPreferenceActivity"]!!.single())
        assertEquals("Preferences sound channel description 1", shown["SoundPreferenceActivity"]!![1])
    }

    @Test
    fun aChangedScreenModeIsKeptAndApplied() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 7L, userId = 0L, uptime = 1L)
        app.openAppStorage()
        val settings = Robolectric.buildActivity(PreferencesActivity::class.java).setup().get()
        val list = settings.findViewById<ListView>(R.id.preferences_list)
        val position = (0 until list.adapter.count).first {
            list.performItemClick(null, it, 0)
            shadowOf(settings).nextStartedActivityForResult.intent.component!!.className == ScreenPreferenceActivity::class.java.name
        }
        list.performItemClick(null, position, 0)
        val intent = shadowOf(settings).nextStartedActivityForResult.intent

        val screen = Robolectric.buildActivity(ScreenPreferenceActivity::class.java, intent).setup().get()
        assertTrue(screen.findViewById<RadioButton>(R.id.modeNormal).isChecked)
        screen.findViewById<RadioButton>(R.id.modePartDim).performClick()
        screen.findViewById<RadioButton>(R.id.modeNormal).performClick()
        assertTrue(screen.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        screen.findViewById<RadioButton>(R.id.modeFullDim).performClick()
        assertEquals(0, screen.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        screen.finish()

        val reopened = Robolectric.buildActivity(ScreenPreferenceActivity::class.java, intent).setup().get()
        assertTrue(reopened.findViewById<RadioButton>(R.id.modeFullDim).isChecked)
        assertFalse(reopened.findViewById<RadioButton>(R.id.modeNormal).isChecked)
    }

    @Test
    fun touchingTheBluetoothDelayWithoutMovingItKeepsTheDelay() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 7L, userId = 0L, uptime = 1L)
        app.openAppStorage()
        val prefs = AppPreferencesHolder.appPreferences
        prefs.putBooleanPref(PreferenceKey2.BLUETOOTH_SOUND, true)
        prefs.putBooleanPref(PreferenceKey2.BLUETOOTH_SOUND_SESSION, false)
        prefs.putIntPref(PreferenceKey2.BLUETOOTH_SOUND_DELAY, 1500)
        val screen = Robolectric.buildActivity(BluetoothPreferenceActivity::class.java).setup().get()
        val bar = screen.findViewById<SeekBar>(R.id.bluetooth_delay_seekbar)
        shadowOf(bar).onSeekBarChangeListener.run { onStartTrackingTouch(bar); onStopTrackingTouch(bar) }
        assertEquals(1500, prefs.getIntPref(PreferenceKey2.BLUETOOTH_SOUND_DELAY))
    }
}
