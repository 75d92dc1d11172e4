package pl.lorletix.features.whatsnew

import android.app.Application
import android.widget.TextView
import app.device.openAppContext
import app.whatsnew.ui2.WhatsNewFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** What's new: the screen shows the what's-new pages in its container, on the first of seven. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WhatsNewActivityTest {

    @Test
    fun showsTheWhatsNewPage() {
        RuntimeEnvironment.getApplication().openAppContext()
        val screen = Robolectric.buildActivity(WhatsNewActivity::class.java).setup().get()

        val shown = screen.supportFragmentManager.findFragmentById(R.id.containerWhatsNew)
        assertEquals(WhatsNewFragment::class.java, shown!!.javaClass)
        assertEquals(screen.findViewById(R.id.containerWhatsNew), shown.requireView().parent)
        assertEquals("1/7", shown.requireView().findViewById<TextView>(R.id.pageIndicator).text.toString())
    }
}
