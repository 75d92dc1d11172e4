package pl.lorletix.features.raport_order

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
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
 * Order an appraiser report: the screen loads the order page it is given and closes when
 * the web flow reports its result, OK on success and cancelled on failure; other pages keep it open.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppraiserWebActivityTest {

    private fun open(url: String): AppraiserWebActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), AppraiserWebActivity::class.java)
            .putExtra(AppraiserWebActivity.EXTRA_URL, url)
        return Robolectric.buildActivity(AppraiserWebActivity::class.java, intent).setup().get()
    }

    private fun navigate(activity: AppraiserWebActivity, url: String) {
        val webView = activity.findViewById<WebView>(R.id.webView)
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request)
    }

    @Test
    fun theWebFlowsResultClosesTheScreen() {
        val ordered = open("https://appraisers.example/order?id=7")
        assertEquals("https://appraisers.example/order?id=7",
            shadowOf(ordered.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        navigate(ordered, "https://appraisers.example/order/pay?id=7&result=pending")
        assertFalse(ordered.isFinishing)
        navigate(ordered, "https://appraisers.example/order/done?result=success")
        assertTrue(ordered.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(ordered).resultCode)

        val failed = open("https://appraisers.example/order?id=8")
        navigate(failed, "https://appraisers.example/order/done?result=failed")
        assertTrue(failed.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(failed).resultCode)
    }

    @Test
    fun aResultReachedWithinThePageClosesTheScreen() {
        val ordered = open("https://appraisers.example/order?id=9")
        val webView = ordered.findViewById<WebView>(R.id.webView)
        shadowOf(webView).webViewClient.doUpdateVisitedHistory(webView, "https://appraisers.example/order/done?result=success", false)
        assertTrue(ordered.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(ordered).resultCode)
    }
}
