/*
 * Shows an FAQ page in a WebView and turns links that carry action markers into system screens.
 * onCreate loads the URL from EXTRA_URL_KEY. A WebViewClient then intercepts navigation and,
 * depending on substrings of the link, opens the app details settings, a Huawei battery
 * optimization screen or an external help page. It still loads the link itself in the WebView.
 * Page start and finish set the toolbar title, and the navigation button reads that title to
 * choose between reloading the starting URL and going back.
 */
package pl.lorletix.features.faq

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import app.device.PhoneManufacturer
import app.faq.databinding.ActivityFaqWebBinding
import app.ui.widgets.BaseActivity
import vendor.huawei.intents.PowerSettingsIntents

class FAQWebActivity : BaseActivity() {

    companion object {
        const val EXTRA_URL_KEY = "EXTRA_URL"
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityFaqWebBinding.inflate(layoutInflater) }

    private val url: String? by lazy { intent.getStringExtra(EXTRA_URL_KEY) }

    /**
     * Used only to choose which battery screen to open.
     */
    private val phoneType by lazy { PhoneManufacturer.detect(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Nothing is loaded when the extra is missing.
        url?.let {
            binding.webView.loadUrl(it)
        }

        binding.webView.webViewClient = object : WebViewClient() {
            // FAQ pages request system settings screens through action parameters in their links
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                url?.let {
                    // Built for every intercepted link but started only for the background action
                    // and for the battery action on non-Huawei phones. The package URI points the
                    // settings screen at this app. NEW_TASK is needed because it is started from
                    // the application context.
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.parse("package:" + applicationContext.packageName)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // The checks are independent. A link containing both
                    // action=SETTINGS_BACKGROUND and action=SETTINGS_BATTERY on a non-Huawei phone
                    // starts the settings screen twice.
                    if (it.contains("action=SETTINGS_BACKGROUND")) {
                        applicationContext.startActivity(intent)
                    }
                    if (it.contains("action=SETTINGS_BATTERY")) {
                        if (phoneType == PhoneManufacturer.HUAWEI_EMUI) {
                            val createBatteryOptimizationIntent = PowerSettingsIntents.createBatteryOptimizationIntent()
                            startActivity(createBatteryOptimizationIntent)
                        } else {
                            applicationContext.startActivity(intent)
                        }
                    }
                    if (it.contains("action=GOOGLE")) {
                        openLink("https://support.google.com/androidauto/answer/6348029?hl=pl")
                    }
                    // Runs for every link, action links included. Returning true stops the
                    // WebView's own navigation, so this explicit load is the only one.
                    view?.loadUrl(it)
                }
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // Kotlin's equals on a nullable String is null-safe, so a null url gets the FAQ
                // title.
                if(url.equals("https://app.example/faq")){
                    binding.toolbar.setTitle(getString(R.string.select_phone_model))
                }else{
                    binding.toolbar.setTitle(getString(R.string.FAQ))
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Setting the title here as well makes it correct while the page is still loading.
                if (url.equals("https://app.example/faq")) {
                    binding.toolbar.setTitle(getString(R.string.select_phone_model))
                } else {
                    binding.toolbar.setTitle(getString(R.string.FAQ))
                }
            }
        }

        binding.toolbar.setNavigationOnClickListener {
            // The title is compared with the literal "FAQ". The starting URL is reloaded only
            // where the FAQ string resource resolves to exactly that text, and any other title
            // goes back.
            if(binding.toolbar.title == "FAQ"){
                url?.let {
                    binding.webView.loadUrl(it)
                }
            }else{
                onBackPressed()
            }
        }
    }

    /**
     * Shows a toast instead of failing when no app handles ACTION_VIEW for the link.
     */
    private fun openLink(link: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(applicationContext, applicationContext.getString(R.string.no_sys_connection), Toast.LENGTH_LONG).show()
        }
    }

    override fun provideAnalyticsId(): Int {
        return -1
    }


}
