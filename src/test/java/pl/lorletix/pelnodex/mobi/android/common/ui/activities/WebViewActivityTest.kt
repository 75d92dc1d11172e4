package pl.lorletix.pelnodex.mobi.android.common.ui.activities

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import app.core.runtime.config.AppConfig
import app.device.openAppContext
import org.junit.Assert.assertArrayEquals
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

/**
 * The app's web view: an address without a scheme is opened over http, the page's call link
 * goes to the dialer instead of the web view, and its back-to-app link closes the screen; a mail link
 * becomes an e-mail to write; a page whose address holds one of the caller's result phrases (a payment's
 * return page) closes the view with RESULT_OK and that phrase.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebViewActivityTest {

    private fun openPage(address: String): WebViewActivity {
        RuntimeEnvironment.getApplication().openAppContext()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        WebViewActivity.startActivity(host, address)
        val intent = shadowOf(host).nextStartedActivity
        val screen = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    @Test
    fun opensThePageAndHandsItsAppLinksOn() {
        val screen = openPage("portal.example/uslugi")
        val web = WebViewActivity.getWebView(screen)
        assertEquals("http://portal.example/uslugi", shadowOf(web).lastLoadedUrl)

        web.loadUrl("https://portal.example/call/19637")
        val dial = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:19637", dial.dataString)
        assertEquals("http://portal.example/uslugi", shadowOf(web).lastLoadedUrl)
        assertFalse(screen.isFinishing)

        web.loadUrl("https://portal.example/::back-to-app::")
        assertTrue(screen.isFinishing)
    }

    @Test
    fun anAppViewLinkWithoutANumberOpensAsAPage() {
        val web = WebViewActivity.getWebView(openPage("https://portal.example/pomoc"))
        pl.lorletix.pelnodex.mobi.android.common.App.context = web.context.applicationContext
        AppConfig.serviceClass = Activity::class.java

        try { web.loadUrl("https://portal.example/oferta?y_mobile_view=lato") } finally { AppConfig.serviceClass = null }

        assertEquals("https://portal.example/oferta?y_mobile_view=lato", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun aMailLinkBecomesAnEmailWithItsDecodedParts() {
        val screen = openPage("https://portal.example/pomoc")

        WebViewActivity.getWebView(screen).loadUrl("https://portal.example/mail/pomoc%40portal.example/Zapytanie/Dzie%C5%84%20dobry")

        val mail = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertArrayEquals(arrayOf("pomoc@portal.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("Zapytanie", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("Dzień dobry", mail.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aPageHoldingAResultPhraseClosesTheViewWithIt() {
        RuntimeEnvironment.getApplication().openAppContext()
        val intent = Intent().putExtra(WebViewActivity.EXTRA_URL, "https://pay.example/start")
            .putStringArrayListExtra(WebViewActivity.EXTRA_RESULT_OK_PHRASES, arrayListOf("status=paid"))
        val screen = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(screen.isFinishing)

        WebViewActivity.getWebView(screen).loadUrl("https://pay.example/return?status=paid")

        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("status=paid", shadowOf(screen).resultIntent.getStringExtra("close_source"))
    }

    @Test
    fun backBeforeTheFirstPageHasLoadedClosesTheView() {
        RuntimeEnvironment.getApplication().openAppContext()
        val intent = Intent().putExtra(WebViewActivity.EXTRA_URL, "https://pay.example/start")
            .putStringArrayListExtra(WebViewActivity.EXTRA_GO_BACK_FINISH_URLS, arrayListOf("status=paid"))
        val screen = Robolectric.buildActivity(WebViewActivity::class.java, intent).create().get()
        shadowOf(screen).setIsTaskRoot(false)

        screen.onBackPressed()

        assertTrue(screen.isFinishing)
    }
}
