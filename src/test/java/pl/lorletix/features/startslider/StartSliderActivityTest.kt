package pl.lorletix.features.startslider

import android.app.Application
import android.content.Intent
import android.widget.Button
import androidx.viewpager.widget.ViewPager
import app.device.installAppEnvironment
import app.device.openAppStorage
import com.facebook.internal.FacebookInitProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.features.login.AccountStartActivity

/**
 * The account screen opens the onboarding slider (action.start.slider) over itself the first time; it walks
 * its four slides with one button and closes on the last, and the account screen does not open it again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartSliderActivityTest {

    @Test
    fun theAccountScreenOpensTheSliderOnceAndItsButtonWalksTheSlides() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = false, nick = "", deviceId = 0L, userId = 0L, uptime = 1L)
        app.openAppStorage()
        // The host's part: Android creates the manifest's providers at process start.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "pl.lorletix.pelnodex.mobi.android.FacebookInitProvider")
        val account = Robolectric.buildActivity(AccountStartActivity::class.java).setup().get()
        val intent = shadowOf(account).nextStartedActivity
        assertEquals(StartSliderActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)

        val slider = Robolectric.buildActivity(StartSliderActivity::class.java,
            Intent(intent).setClass(app, StartSliderActivity::class.java)).setup().get()
        val pager = slider.findViewById<ViewPager>(R.id.startViewpager)
        val button = slider.findViewById<Button>(R.id.startSliderButton)
        assertEquals(4, pager.adapter!!.count)

        for (page in 1..3) {
            assertEquals(slider.getString(R.string.next_text), button.text)
            button.performClick()
            shadowOf(slider.mainLooper).idle()
            assertEquals(page, pager.currentItem)
        }
        assertEquals(slider.getString(R.string.lets_go), button.text)
        assertFalse(slider.isFinishing)
        button.performClick()
        assertTrue(slider.isFinishing)

        Robolectric.buildActivity(AccountStartActivity::class.java).setup()
        assertNull(shadowOf(account).nextStartedActivity)
    }
}
