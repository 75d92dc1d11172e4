/*
 * Hosts a WebView that opens the URL passed in the EXTRA_URL extra, and closes itself once a
 * navigated URL carries a result query parameter. onCreate configures the view and installs a
 * WebViewClient whose navigation callbacks pass each new URL to onNewUrl. onNewUrl maps
 * result=success to RESULT_OK and result=failed to RESULT_CANCELED, then finishes. Back presses
 * step through the WebView history until it runs out or closeIconShown is set; after that the
 * activity itself closes.
 */
package pl.lorletix.features.raport_order

import android.annotation.SuppressLint
import android.app.Activity
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.HttpAuthHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import app.log2.AppLogger

class AppraiserWebActivity : AppCompatActivity() {

    /**
     * Read on first access; it is null when the extra is absent, and then onCreate loads nothing.
     */
    private val initialUrl by lazy {
        intent.getStringExtra(
            EXTRA_URL
        )
    }
    /**
     * Set once, to the first page URL that finishes loading; later pages never replace it.
     */
    private var loadedUrl: String? = null
    /**
     * Once true, back presses close the activity instead of moving back through the WebView
     * history.
     */
    private var closeIconShown: Boolean = false

    //region onNewUrl
    private fun onNewUrl(url: String) {
        AppLogger.logDebug("AppRaiserWeb - onNewUrl: $url")
        // Example: a URL ending in ?result=success yields true. A missing parameter gives null and
        // any other value gives false, so the page stays open.
        val succeeded = Uri.parse(url).getQueryParameter("result")?.equals("success")
        if ( succeeded == true) {
            setResult(Activity.RESULT_OK)
            finish()
        } else if (Uri.parse(url).getQueryParameter("result")?.equals("failed") == true) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }
    //endregion

    //region showCloseIcon
    private fun showCloseIcon() {
        closeIconShown = true
        findViewById<ImageView>(R.id.backButton)
            .setImageResource(R.drawable.ic_close)
    }
    //endregion

    override fun onBackPressed() {
        if (!closeIconShown && findViewById<WebView>(R.id.webView).canGoBack()) {
            findViewById<WebView>(R.id.webView).goBack()
        } else {
            super.onBackPressed()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_appraiser_web)
        // The toolbar button goes through the same back logic as the system back key.
        findViewById<ImageView>(R.id.backButton).setOnClickListener { onBackPressed() }
        // Pages are always fetched from the network rather than from the WebView cache.
        findViewById<WebView>(R.id.webView).settings.cacheMode = WebSettings.LOAD_NO_CACHE
        findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.webView).settings.domStorageEnabled = true

        findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (loadedUrl == null && url != null) loadedUrl = url
            }

            override fun onReceivedHttpAuthRequest(
                view: WebView?,
                handler: HttpAuthHandler?,
                host: String?,
                realm: String?
            ) {
                // HTTP auth requests are declined.
                handler?.cancel()
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                // Returning false lets the WebView load the URL itself. This older overload does
                // not check for a result, leaving that to doUpdateVisitedHistory.
                return false
            }

            @RequiresApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // Returning false keeps loading in the WebView even when onNewUrl has already
                // finished the activity.
                onNewUrl(request.url.toString())
                return false
            }

            override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                // url is the URL of the new history entry, so a result parameter is seen on
                // same-document navigations too.
                url?.let { onNewUrl(it) }
            }

        }

        findViewById<WebView>(R.id.webView).webChromeClient = WebChromeClient()

        initialUrl?.let {

            findViewById<WebView>(R.id.webView).loadUrl(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }



    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {
        const val EXTRA_URL = "EXTRA_URL"
    }
}
