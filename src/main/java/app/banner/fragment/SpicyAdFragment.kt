/*
 * Shows an HTML ad creative in a WebView and records a banner impression once the page finishes
 * loading. onCreateView only inflates the layout. onViewCreated configures the WebView and
 * attaches a client whose page-finished callback calls the activity-scoped banner view model. Only
 * then does it load the inline markup, so the finish callback cannot be missed. The markup centers
 * the creative in a dark, full-viewport container and pulls the ad script in at runtime.
 */
package app.banner.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import app.advert.AdvertScreen as StatisticsScreenType
import app.advert.ui.AdvertFragment
import app.advert.ui.BannerViewModel
import pl.lorletix.features.adsbanners.R

class SpicyAdFragment : AdvertFragment() {

    /**
     * Built with the same factory and activity scope as in SmallBannerFragment2, so both fragments
     * obtain one shared instance within an activity.
     */
    private val bannerViewModel: BannerViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            BannerViewModel.BannerViewModelFactory(
                StatisticsScreenType.MAP_SCREEN
            )
        ).get(
            BannerViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_small_spicy_ads, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Skips the HTTP cache, so each load fetches the creative and tracking images again
        // instead of reusing stored copies.
        requireView().findViewById<WebView>(R.id.webView).settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // The inline script creates and appends a script element, which only runs while JavaScript
        // is enabled. DOM storage is switched on as well, so page scripts can use web storage.
        requireView().findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.webView).settings.domStorageEnabled = true
        requireView().findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {
            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)

            }
            // Impressions are counted from this callback rather than from onCreateView, so nothing
            // is recorded if the page never finishes loading. A reload of the page would record
            // again.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                bannerViewModel.trackBannerImpression()
            }
        }
        requireView().findViewById<WebView>(R.id.webView).webChromeClient = WebChromeClient()
        // Zero body margin and padding, together with hidden overflow, let the creative fill the
        // view without scrollbars. The flex container, sized to 100vw by 100vh, centers it in both
        // directions. The inline script first checks whether it runs inside a flagged iframe, and
        // if so moves the container into the parent document. Here top equals self, so it works on
        // the current window. The appended script URL embeds the current time in milliseconds, so
        // every load requests a distinct address.
        val html = "<!DOCTYPE html>\n" +
                "<html lang=\"en\">\n" +
                "<head>\n" +
                "  <meta charset=\"UTF-8\">\n" +
                "  <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                "  <style>\n" +
                "  body {\n" +
                "    padding: 0;\n" +
                "    margin: 0;\n" +
                "    background-color: #111;\n" +
                "    font-family: -apple-system, BlinkMacSystemFont, 'Segoe UI', Roboto, sans-serif-medium, Arial, sans-serif, 'Apple Color Emoji', 'Segoe UI Emoji', 'Segoe UI Symbol', sans-serif;\n" +
                "    font-size: 16px;\n" +
                "    overflow: hidden;\n" +
                "  }\n" +
                "  .container {\n" +
                "    display: flex;\n" +
                "    flex-direction: row;\n" +
                "    flex-wrap: nowrap;\n" +
                "    justify-content: center;\n" +
                "    align-content: stretch;\n" +
                "    align-items: center;\n" +
                "    width:100vw;\n" +
                "    height:100vh;\n" +
                "  }\n" +
                "  </style>\n" +
                "</head>\n" +
                "<body>\n" +
                "  " +
                "<!-- SpicyMobile dla demoapp.example: Kampania testowa demoapp, 320x50 -->\n" +
                "<div class=\"container\" id=\"oaoa__c5274_k1\"><img style=\"display:block;width:10px;height:1px\" src=\"https://pro.hit.gemius.pl/redot.gif?id=GEMIUS_ID_PLACEHOLDER/extra=src_name=adocean1-data|src_event=impression|cam_name=testowademoapp|cam_id=5274|cre_name=320x50|cre_id=1\" alt=\"\" />\n" +
                "<img data-mark=\"1589965730\" src=\"https://adocean-pl.hit.gemius.pl/redot.gif/id=GEMIUS_MARK_ID_PLACEHOLDER/stparam=tloshqegkl/fastid=cfygfzlhqangeldjbhoxywwzbwlw/sarg=NC\" width=\"1\" height=\"1\" border=\"0\" alt=\"\" /></div><script type=\"text/javascript\">if (top!==self&&(typeof(inDapIF)!=\"undefined\"&&inDapIF)){window.frameElement.parentNode.insertBefore((function(){var container=document.createElement(\"div\");container.id=\"oaoa__c5274_k1\";return container;})(), window.frameElement); window.frameElement.style.display=\"none\";};(function(window, document){document[\"oaoa__pub\"]=\"ADOCEAN_PUBLISHER_ID_PLACEHOLDER\";document[\"oaoa__pid\"]=\"56\";document[\"oaoa__redir_c5274_k1\"]=\"https://pro.hit.gemius.pl/hitredir/id=GEMIUS_ID_PLACEHOLDER/extra=src_name=adocean1-data|src_event=click|cam_name=testowademoapp|cam_id=5274|cre_name=320x50|cre_id=1&url=\";document.__5274_1 = {\"clickTag\":\"https:\\/\\/pro.hit.gemius.pl\\/hitredir\\/id=GEMIUS_ID_PLACEHOLDER\\/extra=src_name=adocean1-data|src_event=click|cam_name=testowademoapp|cam_id=5274|cre_name=320x50|cre_id=1&url=\",\"adv\":null,\"app\":null,\"lat\":0,\"lng\":0,\"domain\":window.location.href};var oaoa__script=document.createElement(\"script\");oaoa__script.setAttribute(\"type\", \"text/javascript\");oaoa__script.setAttribute(\"src\", \"https://myao.adocean.pl/_\"+(new Date).getTime()+\"/ad.js?id=ADOCEAN_PUBLISHER_ID_PLACEHOLDER/cid=5274/kid=1/aocodetype=1\");document.getElementsByTagName('head')[0].appendChild(oaoa__script);})((top!==self&&(typeof(inDapIF)!=\"undefined\"&&inDapIF))?window.parent:window, (top!==self&&(typeof(inDapIF)!=\"undefined\"&&inDapIF))?window.parent.document:document);</script>\n" +
                "</body>\n" +
                "</html>"
        // The markup is passed as plain text with an explicit UTF-8 charset, so no character is escaped. No
        // base URL is given, so every resource in the markup is an absolute address.
        requireView().findViewById<WebView>(R.id.webView).loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }

    companion object {
        /**
         * Takes no arguments, so a recreated fragment has nothing to restore from its Bundle.
         */
        fun newInstance(): SpicyAdFragment {
            return SpicyAdFragment()
        }
    }
}
