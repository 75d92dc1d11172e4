package pl.lorletix.features.settings.developer.view

import android.app.Application
import android.os.Looper
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import app.device.AppEnvironment
import app.device.installAppEnvironment
import app.device.openAppStorage
import app.map.style.MapStyle
import app.release.AndroidRelease
import app.release.ReleaseChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.features.settings.PreferencesActivity
import pl.lorletix.features.settings.R

/**
 * Developer tools: in an alpha build the settings list ends with the developer and server entries; the
 * developer screen's map style address is what the 2D day map then loads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeveloperPreferenceActivityTest {

    @Test
    fun alphaBuildsSetTheMapStyleFromTheDeveloperScreen() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 7L, userId = 0L, uptime = 1L)
        AppEnvironment.appVersion = AndroidRelease(app, ReleaseChannel.ALPHA)
        app.openAppStorage()
        pl.lorletix.pelnodex.mobi.android.common.App.context = app
        val settings = Robolectric.buildActivity(PreferencesActivity::class.java).setup().get()
        val list = settings.findViewById<ListView>(R.id.preferences_list)
        val screens = (0 until list.adapter.count).map {
            list.performItemClick(null, it, 0)
            shadowOf(settings).nextStartedActivityForResult.intent
        }
        assertEquals(listOf("DeveloperPreferenceActivity", "ServerPreferenceActivity"),
                screens.takeLast(2).map { it.component!!.shortClassName.substringAfterLast('.') })

        val developer = Robolectric.buildActivity(DeveloperPreferenceActivity::class.java, screens[screens.size - 2]).setup().get()
        developer.findViewById<Spinner>(R.id.preferences_developer_dimensional_style_change).setSelection(0)
        shadowOf(Looper.getMainLooper()).idle()
        developer.findViewById<EditText>(R.id.preferences_developer_dimensional_style_edit_text).setText("http://127.0.0.1:8080/style/test_day.json")
        developer.findViewById<android.view.View>(R.id.preferences_developer_dimensional_style_button).performClick()

        assertEquals("http://127.0.0.1:8080/style/test_day.json", MapStyle.NORMAL_2D.getDayUrl())
        AppEnvironment.appVersion = AndroidRelease(app, ReleaseChannel.PRODUCTION)
    }
}
