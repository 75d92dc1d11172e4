package pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings

import android.app.Activity
import android.app.Application
import android.os.Looper
import app.device.openAppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * An in-app message: a message without an address is shown from its text, put in one
 * paragraph of the message page; one with an address opens that page. The title is the message's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageActivityTest {

    private fun open(url: String?, title: String, text: String): MessageActivity {
        RuntimeEnvironment.getApplication().openAppContext()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MessageActivity.show(host, url, title, text)
        val screen = Robolectric.buildActivity(MessageActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    @Test
    fun showsTheTextOrOpensTheAddress() {
        val text = open(null, "Nowa wersja", "Mapa jest nowa")
        assertEquals("Nowa wersja", text.title)
        val page = shadowOf(MessageActivity.getWebView(text)).lastLoadDataWithBaseURL
        assertTrue(page.data, page.data.contains("<body><p>Mapa jest nowa</p></body>"))

        val link = open("https://portal.example/news", "News", "")
        assertEquals("https://portal.example/news", shadowOf(MessageActivity.getWebView(link)).lastLoadedUrl)
    }
}
