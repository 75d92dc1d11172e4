/*
 * Hosts an insurer's web purchase form for one offer and vehicle in a WebView, starting at the
 * offer's selling referer plus a built query string. Each URL the WebView lands on reaches
 * processUrl through doUpdateVisitedHistory. processUrl sends step analytics through
 * scheduleStepTimers, turns the back button into a close button on matching notification pages,
 * and shows the timer panel on success. Once closeButtonShown is set, back finishes the activity
 * with RESULT_OK instead of walking the WebView history. HTTP auth challenges are answered through
 * a credentials dialog, and downloads whose URL contains .pdf are handed to PDFDownloader.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.webkit.HttpAuthHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import app.analytics.model.InsuranceEventBuilder
import app.analytics.model.InsuranceOffers
import app.analytics.model.fromRankingWithVehicle
import app.analytics.model.identityFromVehicleData
import app.dashboard.insurance.ocac.offers.InsuranceOfferUtils
import app.events2.EventReceiver
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.ui.widgets.BaseActivity
import app.util4.setVisibleOrGone
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import kotlinx.android.synthetic.main.activity_insurance_web.*
import pl.lorletix.libraries.actions.utils.PDFDownloader
import pl.lorletix.libraries.network.model.kiosk.v2.InsuranceOfferRanking
import pl.lorletix.libraries.network.model.kiosk.v2.VehicleData
import pl.lorletix.libraries.utils.kotlin.lazyIntentExtra
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class InsuranceKioskWebActivity : BaseActivity() {

    /**
     * Read lazily from the launching intent's extras; offer and vehicle together supply the
     * payload of every event sent by trackViewEvent.
     */
    private val offer: InsuranceOfferRanking by lazyIntentExtra("EXTRA_OFFER")
    private val vehicle: VehicleData by lazyIntentExtra("EXTRA_VEHICLE")
    /**
     * Holds the first URL that finished loading; later pages never overwrite it.
     */
    private var currentUrl: String? = null
    /**
     * Built on first access, which happens in onCreate when the first step events are sent, and
     * reused when the form is loaded.
     */
    private val baseUrl by lazy { offer.offer.sellingReferer + InsuranceOfferUtils.buildQuery() }
    private val user by lazy {
        intent.getStringExtra(USER_EXTRA)
    }
    private val password by lazy {
        intent.getStringExtra(PASSWORD_EXTRA)
    }
    // Pages after which the back button closes the screen instead of navigating back
    private val allowedUrls = hashSetOf<String>()

    /**
     * Entries are matched as substrings of the full URL, so the scheme and any extra query text do
     * not matter; a test-host URL also contains the matching production entry.
     */
    init {
        allowedUrls.add("test.insurer.example/kalkulator-moto-app/notifications/success")
        allowedUrls.add("test.insurer.example/kalkulator-moto-app/notifications/cancel")
        allowedUrls.add("test.insurer.example/kalkulator-moto-app/notifications/accept")
        allowedUrls.add("test.insurer.example/kalkulator-moto-app/notifications/authorization")
        allowedUrls.add("insurer.example/kalkulator-moto-app/notifications/success")
        allowedUrls.add("insurer.example/kalkulator-moto-app/notifications/cancel")
        allowedUrls.add("insurer.example/kalkulator-moto-app/notifications/accept")
        allowedUrls.add("insurer.example/kalkulator-moto-app/notifications/authorization")
        allowedUrls.add("insurer.example/kalkulator-moto-app/?stepKey=1-model")
    }

    /**
     * Set once by showCloseButton and never cleared, so after the first matching page, back always
     * leaves the screen.
     */
    private var closeButtonShown = false
    private val helper by lazy { EventReceiver(this) }

    override fun onBackPressed() {
        // While no final page has been reached and the form has history, back steps the WebView
        // back one page; otherwise the screen closes and reports RESULT_OK to the caller.
        if (!closeButtonShown && webView.canGoBack()) {
            webView.goBack()
        } else {
            setResult(Activity.RESULT_OK)
            super.onBackPressed()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        lockOrientation = true
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_insurance_web)
        backButton.setOnClickListener {
            onBackPressed()
        }

        // Sends step events for the starting URL before any page loads, since that URL may already
        // carry a stepKey.
        scheduleStepTimers(baseUrl)

        // Dismisses the timer panel that processUrl slides in after a successful purchase.
        timerButton.setOnClickListener {
            val showAnim = AnimationUtils.loadAnimation(this, R.anim.abc_slide_out_top)
            timerContainer.startAnimation(showAnim)
            timerContainer.setVisibleOrGone(false)
        }

        // Every load bypasses the HTTP cache, so each form step is fetched fresh; JavaScript and
        // DOM storage are switched on for the form.
        webView.settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {

            override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                // url is the URL the navigation landed at, after any redirects.
                // doUpdateVisitedHistory also fires for in-page history changes, so moving between
                // steps of the form is still seen. A null URL becomes "", which matches no entry.
                processUrl(url ?: "")
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (currentUrl == null && url != null) {
                    currentUrl = url
                }
            }

            @RequiresApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Returning false lets the WebView load every link itself; this overload serves
                // API 24 and above, and the string overload serves older versions.
                return false
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return false
            }

            // The super call is skipped, so the request waits until the dialog calls proceed or
            // cancel on the handler.
            override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
                showCredentialsDialog(handler)
            }
        }
        webView.webChromeClient = WebChromeClient()
        webView.loadUrl(baseUrl)
    }

    /**
     * Example: a URL ending in insurer.example/kalkulator-moto-app/notifications/success sends
     * event 3610 and switches to the close button. If the contest preference is set, it also
     * slides the timer panel in.
     */
    private fun processUrl(originalUrl: String) {
        scheduleStepTimers(originalUrl)
        allowedUrls.forEach {
            if (originalUrl.contains(it)) {
                // Posted to the view's queue so the button change runs after the current WebView
                // callback returns.
                webView.post {
                    showCloseButton()
                }
                if (originalUrl.contains("success")) {
                    if (AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey2.KIOSK_CONTEST_ACCEPTED)) {
                        val showAnim = AnimationUtils.loadAnimation(this, R.anim.abc_slide_in_top)
                        timerContainer.startAnimation(showAnim)
                        timerContainer.setVisibleOrGone(true)
                    }

                }
            }
        }
        // Re-registered on every navigation, replacing the previous listener. Downloads whose URL
        // contains .pdf anywhere, even before a query string, go to PDFDownloader, and all other
        // downloads are ignored.
        webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            if (url.contains(PDF_SUFFIX)) {
                val nm = App.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                PDFDownloader(this, nm).downloadFile(url)
            }
        }
    }

    // Sends an analytics view event for the form step found in the url
    private fun scheduleStepTimers(originalUrl: String) {
        // The stepKey checks are independent, so a URL holding several step words sends several
        // events; for example, ?stepKey=1-model sends only 3100.
        if (originalUrl.contains("stepKey") && originalUrl.contains("model")) {
            trackViewEvent(3100)
        }
        if (originalUrl.contains("stepKey") && originalUrl.contains("vehicle")) {
            trackViewEvent(3200)
        }
        if (originalUrl.contains("stepKey") && originalUrl.contains("owner")) {
            trackViewEvent(3300)
        }
        if (originalUrl.contains("stepKey") && originalUrl.contains("payment")) {
            trackViewEvent(3500)
        }
        if (originalUrl.contains("stepKey") && originalUrl.contains("offers")) {
            trackViewEvent(3700)
        }
        // The notification outcomes need no stepKey and exclude each other: success takes
        // precedence over accept, and accept over cancel.
        if (originalUrl.contains("success")) {
            trackViewEvent(3610)
        } else {
            if (originalUrl.contains("accept")) {
                trackViewEvent(3550)
            } else {
                if (originalUrl.contains("cancel")) {
                    trackViewEvent(3620)
                }
            }
        }
    }

    private fun trackViewEvent(viewId: Long) {
        // Each call rebuilds the identity from the vehicle and uses it both inside the offer
        // payload and as the vehicle field.
        val identity = vehicle.identityFromVehicleData()
        InsuranceEventBuilder(viewId)
                .setData(InsuranceOffers().withOffer(offer.fromRankingWithVehicle(identity)))
                .setVehicle(identity)
                .send()
    }

    /**
     * Only the flag and the icon change; onBackPressed reads the flag to choose between history
     * navigation and closing.
     */
    private fun showCloseButton() {
        closeButtonShown = true
        backButton.setImageResource(R.drawable.close_white_2)
    }

    override fun onDestroy() {
        super.onDestroy()
        helper.unsubscribeAll()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun provideAnalyticsId() = -1

    fun showCredentialsDialog(handler: HttpAuthHandler?) {
        val dialog = LayoutInflater.from(this).inflate(R.layout.credientials_dialog, null)
        val userEdit = dialog.findViewById<View>(R.id.userEdit) as TextInputEditText
        val passwordEdit = dialog.findViewById<View>(R.id.passwordEdit) as TextInputEditText
        MaterialAlertDialogBuilder(this)
                .setTitle("Autoryzacja")
                .setView(dialog)
                .setPositiveButton("OK") { _, _ ->
                    val username = userEdit.text.toString()
                    // This local value, read from the dialog field, shadows the password property
                    // taken from the intent.
                    val password = passwordEdit.text.toString()
                    handler?.proceed(username, password)
                }
                .setNegativeButton("Anuluj") { _, _ ->
                    handler?.cancel()
                }
                .setOnCancelListener {
                    // Dismissing the dialog with back or a touch outside also cancels the handler,
                    // so the authentication request is not left pending.
                    handler?.cancel()
                }
                .show()
    }

    companion object {
        const val URL_EXTRA = "EXTRA_URL"
        const val USER_EXTRA = "extra_user"
        const val PASSWORD_EXTRA = "extra_password"
        private const val PDF_SUFFIX = ".pdf"
    }

}
