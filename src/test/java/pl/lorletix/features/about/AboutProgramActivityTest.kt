package pl.lorletix.features.about

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import app.device.openAppContext
import app.events2.EventBus
import app.release.AppVersion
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
import x.c.e.i.appversion.AppVersionInfo

/**
 * About: tapping the app's version opens the store only once the update check has announced a newer
 * version.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AboutProgramActivityTest {

    @Before
    fun setUp() {
        RuntimeEnvironment.getApplication().openAppContext()
        EventBus.clearAll()
    }

    @After
    fun tearDown() = EventBus.clearAll()

    @Test
    fun theVersionOpensTheStoreOnlyWhenAnUpdateIsAnnounced() {
        val screen = Robolectric.buildActivity(AboutProgramActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.appVersionContainer).performClick()
        assertNull(shadowOf(screen).nextStartedActivity)

        // What UpdateAppService posts when the server offers a newer version.
        EventBus.postEvent(AppVersionInfo(false, true, AppVersion.versionCode + 1), true)
        var opened: Intent? = null
        repeat(100) {
            if (opened == null) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
                screen.findViewById<View>(R.id.appVersionContainer).performClick()
                opened = shadowOf(screen).nextStartedActivity
            }
        }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
    }
}
