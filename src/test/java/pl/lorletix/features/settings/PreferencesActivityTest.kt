package pl.lorletix.features.settings

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import app.device.installAppEnvironment
import app.device.openAppStorage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 96 (settings): every entry of the settings list opens its screen, and each filled choice list there shows
 * its current choice as a text.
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
}
