/*
 * Shows a fixed HTML advert tag in a WebView on the map screen. onViewCreated sizes the WebView to
 * the screen width at the creative's ratio, turns off caching and enables JavaScript and DOM
 * storage. It then installs the clients and loads the inline markup as a string. Unlike the title
 * banners, the impression is recorded when the WebView reports a finished page, not when the view
 * is created.
 */
package app.banner.large

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import app.advert.ui.AdvertFragment
import app.advert.ui.BannerViewModel
import app.device.intDpToPx
import app.advert.AdvertScreen as StatisticsScreenType
import pl.lorletix.features.adsbanners.R

class SpicyBannerFragment : AdvertFragment() {

    companion object {
        /**
         * Takes no arguments, because the advert markup is built into the fragment itself.
         */
        fun newInstance(): SpicyBannerFragment {
            return SpicyBannerFragment()
        }
    }

    /**
     * The activity-scoped BannerViewModel is shared with any other fragment in the same activity.
     * The MAP_SCREEN factory is only used if no BannerViewModel exists there yet.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            BannerViewModel.BannerViewModelFactory(StatisticsScreenType.MAP_SCREEN)
        ).get(BannerViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.large_banner_spicy_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Keeps the 300x250 creative's aspect ratio across the screen width
        val height =
            context?.let { resources.displayMetrics.widthPixels * 250 / 300 } ?: intDpToPx(400, requireContext())

        // A 1080 px wide screen gives 1080 * 250 / 300 = 900 px, and multiplying before dividing
        // leaves integer truncation to the last step. The edited params are assigned back so the
        // new height is applied, because changing the object alone does not request a layout.
        requireView().findViewById<View>(R.id.webView).apply {
            val lp = layoutParams as ViewGroup.LayoutParams
            lp.height = height
            layoutParams = lp
        }

        // With LOAD_NO_CACHE the WebView fetches resources from the network rather than its cache,
        // so the tag's scripts and tracking images are requested afresh on each load.
        requireView().findViewById<WebView>(R.id.webView).settings.setCacheMode(WebSettings.LOAD_NO_CACHE)

        // The tag is driven entirely by inline script, which would not run with JavaScript
        // disabled.
        requireView().findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        // DOM storage gives the loaded scripts access to localStorage and sessionStorage.
        requireView().findViewById<WebView>(R.id.webView).settings.domStorageEnabled = true

        requireView().findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {

            // onPageFinished can be called for each page the WebView finishes, so the impression
            // is counted per finished load rather than once per fragment.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                viewModel.trackBannerImpression()
            }
        }

        // Installs the default WebChromeClient so browser-level events from the page get standard
        // handling.
        requireView().findViewById<WebView>(R.id.webView).webChromeClient = WebChromeClient()

        // The style fills the viewport with a centred, non-wrapping flex row on a dark background
        // and hides overflow, so the creative sits in the middle without scrollbars. The inline
        // script creates an external script element, puts the current time into its path so each
        // request URL differs, and appends it to the head.
        val data = """
            <!DOCTYPE html>
            <html lang="en">
            <head>
              <meta charset="UTF-8">
              <meta name="viewport" content="width=device-width, initial-scale=1.0">
              <style>
              body {
                padding: 0;
                margin: 0;
                background-color: #111;
                font-family: -apple-system, BlinkMacSystemFont, 'Segoe UI', Roboto, sans-serif-medium, Arial, sans-serif, 'Apple Color Emoji', 'Segoe UI Emoji', 'Segoe UI Symbol', sans-serif;
                font-size: 16px;
                overflow: hidden;
              }
              .container {
                display: flex;
                flex-direction: row;
                flex-wrap: nowrap;
                justify-content: center;
                align-content: stretch;
                align-items: center;
                width:100vw;
                height:100vh;
              }
              </style>
            </head>
            <body>
              <!-- SpicyMobile dla roadapp.example: Kampania testowa roadapp, 300x250 -->
            <div class="container" id="oaoa__c5274_k2"><img style="display:block;width:10px;height:1px" src="https://pro.hit.gemius.pl/redot.gif?id=GEMIUS_CAMPAIGN_ID/extra=src_name=adocean1-data|src_event=impression|cam_name=testowaroadapp|cam_id=5274|cre_name=300x250|cre_id=2" alt="" />
            <img data-mark="1589965731" src="https://adocean-pl.hit.gemius.pl/redot.gif/id=GEMIUS_AUDIENCE_ID/stparam=kodgcistvw/fastid=GEMIUS_FAST_ID/sarg=NC" width="1" height="1" border="0" alt="" /></div><script type="text/javascript">if (top!==self&&(typeof(inDapIF)!="undefined"&&inDapIF)){window.frameElement.parentNode.insertBefore((function(){var container=document.createElement("div");container.id="oaoa__c5274_k2";return container;})(), window.frameElement); window.frameElement.style.display="none";};(function(window, document){document["oaoa__pub"]="ADOCEAN_PUBLISHER_ID";document["oaoa__pid"]="56";document["oaoa__redir_c5274_k2"]="https://pro.hit.gemius.pl/hitredir/id=GEMIUS_CAMPAIGN_ID/extra=src_name=adocean1-data|src_event=click|cam_name=testowaroadapp|cam_id=5274|cre_name=300x250|cre_id=2&url=";document.__5274_2 = {"clickTag":"https:\/\/pro.hit.gemius.pl\/hitredir\/id=GEMIUS_CAMPAIGN_ID\/extra=src_name=adocean1-data|src_event=click|cam_name=testowaroadapp|cam_id=5274|cre_name=300x250|cre_id=2&url=","adv":null,"app":null,"lat":0,"lng":0,"domain":window.location.href};var oaoa__script=document.createElement("script");oaoa__script.setAttribute("type", "text/javascript");oaoa__script.setAttribute("src", "https://myao.adocean.pl/_"+(new Date).getTime()+"/ad.js?id=ADOCEAN_PUBLISHER_ID/cid=5274/kid=2/aocodetype=1");document.getElementsByTagName('head')[0].appendChild(oaoa__script);})((top!==self&&(typeof(inDapIF)!="undefined"&&inDapIF))?window.parent:window, (top!==self&&(typeof(inDapIF)!="undefined"&&inDapIF))?window.parent.document:document);</script>
            </body>
            </html>
        """.trimIndent()
        // With a null base URL the markup is passed as plain text, not as a URL; the charset comes
        // from the encoding argument.
        requireView().findViewById<WebView>(R.id.webView).loadDataWithBaseURL(null, data, "text/html", "UTF-8", null)
    }
}
