/*
 * Shows a web page in an embedded ExWebView inside a full-screen activity, set up from intent
 * extras: the start URL or an asset page, toolbar hiding, a close icon for the Up button, URL
 * phrases that block going back, and phrases handed out through the WebViewBridge. onCreate reads
 * the extras into fields, sets up the toolbar, progress bar, cookies and both WebView clients,
 * then calls setStartPage, which posts the load to the view. Page callbacks drive the progress
 * bar, the toolbar title and a refresh layout that appears after a load error, and onRefreshClick
 * reloads the start page. Popup windows get a single replaceable child WebView, and the bridge
 * callbacks finish the activity with a result.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.core.runtime.config.AppConfig;
import app.log2.AppLogger;
import app.map.views.WebViewBridge;
import app.ui.widgets.BaseActivity;
import app.util4.PaymentHelper;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.ExWebView;
import pl.lorletix.pelnodex.mobi.android.core.R;

@Keep
public class AutopayWebViewActivity extends BaseActivity implements WebViewBridge{

    private static final String TAG = AutopayWebViewActivity.class.getSimpleName();

    private static final String DEFAULT_URL = "http://www.navi-app.example";
    public static final int REQUEST_CODE = 1537;
    public static final int CHILD_REQUEST = 1543;
    public static final int REQUEST_YU_REFRESH = 4231;
    public static final int REQUEST_CODE_FINISH = 27712;
    /**
     * Intent extra keys read in onCreate and setStartPage; SET_TOOLBAR set to true hides the
     * toolbar rather than showing it, as startActivityWithoutToolbar relies on.
     */
    public static final String HOME_BUTTON_CLOSE = "homeButtonClose";
    public static final String TITLE_LICENCE = "extraTitle";
    public static final String SET_TOOLBAR = "setToolbar";
    public static final String SET_URL = "extraUrl";
    public static final String ASSET_PAGE = "asset_page";
    public static final String EXTRA_RESULT_OK_URL_PHRASES = "WebViewActivity.extraResultOkPhrases";
    public static final String EXTRA_GO_BACK_FINISH_URLS = "WebViewActivity.extraGoBackFinishUrls";
    public static final String EXTRA_ALWAYS_RESULT_OK = "WebViewActivity.extraAlwaysResultOk";

    private ProgressBar progressBar;
    private LinearLayout refreshLayout;
    public String startUrl;
    private ExWebView webView;
    /**
     * Holds at most one popup view at a time; onCreateWindow destroys the previous one before
     * replacing it.
     */
    private WebView popupWebView;

    private boolean hideToolbar = false;
    private boolean backButtonClose = false;
    /**
     * Set in onReceivedError and cleared in onPageStarted, so onPageFinished keeps the refresh
     * layout visible only when the current load failed.
     */
    private boolean webviewError;
    private List<String> canGoBackUrlsList = new ArrayList<>();
    private List<String> extraResultOkStringList = new ArrayList<>();

    private String licenceName;
    private String licenceUrl;

    private void loadAssetPage(final String assetPage) {

        webView.post(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    webView.loadUrl(String.format("file:///android_asset/%s", assetPage));
                }
            }
        });
    }

    private void setStartPage() {


        webView.getSettings()
                .setLoadWithOverviewMode(true);
        webView.getSettings()
                .setUseWideViewPort(true);

        // Used both for the first load and for the refresh button, so it always reloads the URL
        // from the intent rather than the page currently shown.
        final Bundle extras = getIntent().getExtras();

        if (null != extras) {
            startUrl = extras.getString(SET_URL);
            if (startUrl == null) {
                startUrl = DEFAULT_URL;
            } else if (!startUrl.contains("http://") && !startUrl.contains("https://")) {
                startUrl = "http://" + startUrl;
            }
        } else {
            startUrl = DEFAULT_URL;
        }

        final String assetPage = extras != null ? extras.getString(ASSET_PAGE) : null;

        // An ASSET_PAGE extra takes precedence over the URL.
        if (assetPage != null) {
            loadAssetPage(assetPage);
        } else if (startUrl != null) {
            AppLogger.logInfo("HTTP page: " + startUrl);
            loadHttpPage(startUrl);
        } else {
            loadHttpPage("http://navi-app.example/?utm_medium=in-app&utm_source=naviapp&utm_campaign=navi-in-app");
        }

        // Both loads are only posted, so history and cache are cleared before the new load starts,
        // and going back cannot return to pages from before a refresh.
        webView.clearHistory();
        webView.clearCache(true);
    }

    public static void startActivity(final Activity activity, final String url) {
        final Intent intent = new Intent(activity, AutopayWebViewActivity.class);
        intent.putExtra(SET_URL, url);

        activity.startActivity(intent);
    }

    public static void startActivityWithoutToolbar(final Activity activity, final String url) {
        final Intent intent = new Intent(activity, AutopayWebViewActivity.class);
        intent.putExtra(SET_URL, url);
        intent.putExtra(SET_TOOLBAR, true);

        activity.startActivity(intent);
    }



    @Override
    public void closeWebView() {
        finish();
    }

    @Override
    public List<String> getExtraResultOkStringList() {
        return extraResultOkStringList;
    }

    public void loadHttpPage(final String url) {

        // Posted for the same reason as loadAssetPage, so callers on any point of the activity's
        // setup see the load start only after the current call finishes.
        webView.post(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    AppLogger.logDebug("WebView: " + startUrl);
                    webView.loadUrl(url);
                }
            }
        });
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {

        // Example: with the phrase "/confirm" configured and the current URL
        // ".../pay/confirm?id=1", allowGoBack becomes false and the default back handling runs
        // instead of page history.
        boolean allowGoBack = true;


        // Going back inside the page is blocked once the URL contains one of the configured phrases
        if (canGoBackUrlsList.size() > 0) {
            for (final String disallowedUrl : canGoBackUrlsList) {
                if (webView.getUrl() != null && webView.getUrl()
                        .contains(disallowedUrl)) {
                    allowGoBack = false;
                    break;
                }
            }
        }

        if (webView.canGoBack() && allowGoBack) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);



        if (getIntent().hasExtra(SET_TOOLBAR)) {
            hideToolbar = getIntent().getBooleanExtra(SET_TOOLBAR, false);
        }

        if (getIntent().hasExtra(HOME_BUTTON_CLOSE)) {
            backButtonClose = getIntent().getBooleanExtra(HOME_BUTTON_CLOSE, false);
        }

        if (getIntent().hasExtra(EXTRA_RESULT_OK_URL_PHRASES)) {
            // These replace the empty default lists only when the caller supplied the extra.
            extraResultOkStringList = getIntent().getStringArrayListExtra(EXTRA_RESULT_OK_URL_PHRASES);
        }

        if (getIntent().hasExtra(EXTRA_GO_BACK_FINISH_URLS)) {
            canGoBackUrlsList = getIntent().getStringArrayListExtra(EXTRA_GO_BACK_FINISH_URLS);
        }

        // Setting the result this early means any later finish reports RESULT_OK unless a
        // closeWebView overload sets another result first.
        if (getIntent().getBooleanExtra(EXTRA_ALWAYS_RESULT_OK, false)) {
            setResult(Activity.RESULT_OK);
        }

        final Toolbar toolbar = (Toolbar) findViewById(R.id.pelnodex_toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle(R.string.loading_page);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        if (hideToolbar) {
            toolbar.setVisibility(View.GONE);
        }

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        licenceName = getIntent().getStringExtra(TITLE_LICENCE);
        licenceUrl = getIntent().getStringExtra(SET_URL);

        progressBar = (ProgressBar) findViewById(R.id.webview_progressbar);
        progressBar.setMax(100);



        webView = (ExWebView) findViewById(R.id.webview_webview);

        webView.getSettings()
                .setCacheMode(WebSettings.LOAD_DEFAULT);

        // Together these make window.open and target="_blank" links reach onCreateWindow instead
        // of being ignored.
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

        // Remote inspection of page contents is tied to the app's debug flag.
        WebView.setWebContentsDebuggingEnabled(AppConfig.DEBUG_MODE);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(final WebView view, final String url) {
                // Each finished load hides the progress bar and resets it to 0 for the next page.
                findViewById(R.id.webview_progressbar).setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);

                progressBar.setProgress(0);

                if (!webviewError) {
                    refreshLayout.setVisibility(View.GONE);
                }

                super.onPageFinished(view, url);

                // A caller-supplied title stays fixed; otherwise the title follows each loaded
                // page's own title.
                if (licenceName != null) {
                    getSupportActionBar().setTitle(licenceName);
                    getSupportActionBar().setSubtitle(null);
                } else {
                    getSupportActionBar().setTitle(view.getTitle());
                    getSupportActionBar().setSubtitle(null);

                    view.setBackgroundColor(ContextCompat.getColor(AutopayWebViewActivity.this, R.color.light_gray));
                }
                // Only the icon changes here; onOptionsItemSelected makes the Up button finish the
                // activity when this flag is set.
                if (backButtonClose) {
                    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
                }
            }

            @Override
            public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
                // Re-hidden on each new load because onReceivedError may have made the toolbar
                // visible.
                if (hideToolbar) {
                    findViewById(R.id.pelnodex_toolbar).setVisibility(View.GONE);
                }
                webviewError = false;
            }

            @Override
            public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Failures on PDF URLs are ignored, so a failed PDF does not show the refresh
                // layout. For other failures the toolbar is shown even when hidden, so the user
                // still has an Up button.
                if (!failingUrl.endsWith(".pdf")) {
                    findViewById(R.id.pelnodex_toolbar).setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    webviewError = true;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                // Navigation decisions are left entirely to ExWebView.
                return webView.overrideUrl(view, url);
            }
        });
        // A WebView holds only one WebChromeClient, so this one client logs the console, moves the
        // progress bar and opens the popups.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage cm) {

                AppLogger.logDebug("AutopayWebViewActivity - " + cm.message() + " -- From line " + cm.lineNumber() + " of " +
                    cm.sourceId());
                return false;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
            }

            @Override
            public boolean onCreateWindow(final WebView view, final boolean isDialog, final boolean isUserGesture, final Message resultMsg) {

                // The link under the last touch tells whether the popup is a PDF link, which is
                // downloaded through the main view instead of opening a window.
                final WebView.HitTestResult result = view.getHitTestResult();
                String data = result.getExtra();

                if (data != null && data.contains("/pdf/")) {
                    webView.downloadPdf(data);
                    // Falls back to the default handling, which creates no window for the PDF
                    // link.
                    return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
                }

                if (popupWebView != null) {
                    // Keeps only one popup: the old child view is removed and destroyed before the
                    // new one is added.
                    view.removeView(popupWebView);
                    popupWebView.destroy();
                }
                final WebView newWebView = new WebView(AutopayWebViewActivity.this);
                popupWebView = newWebView;
                view.addView(newWebView);
                // The transport hands the new view to the page that asked for the window;
                // sendToTarget completes the request so the popup's content loads into it.
                final WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                resultMsg.sendToTarget();

                newWebView.setWebViewClient(new WebViewClient() {

                    @Override
                    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                        if (url != null && url.contains("/pdf/")) {
                            webView.downloadPdf(url);
                        }

                        // Returning true for every URL keeps the popup from navigating anywhere;
                        // its only effect is a PDF download through the main view.
                        return true;
                    }
                });
                return true;
            }
        });
        // Registers this activity as the WebViewBridge that ExWebView calls for closing, app
        // launches and result phrases.
        webView.setListener(this);

        if (shouldLoadPage()) {
            setStartPage();
        }


        // Looked up after setStartPage, which is fine because the load is only posted and the page
        // callbacks that use refreshLayout run later.
        refreshLayout = (LinearLayout) findViewById(R.id.webview_refresh_layout);
        refreshLayout.setVisibility(View.GONE);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up steps back through page history unless backButtonClose asks it to close the
                // screen outright.
                if (webView.canGoBack() && !backButtonClose) {
                    webView.goBack();
                } else {
                    finish();
                }
                return true;
        }
        // Other menu items are left unhandled.
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Referenced from the refresh layout; see setStartPage for why it reloads the intent's URL.
     */
    public void onRefreshClick(final View view) {
        setStartPage();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Permission requests made by the web view are answered through ExWebView after the base
        // class has seen them.
        webView.handlePermissionResult(requestCode, permissions, grantResults);
    }

    public Boolean shouldLoadPage() {
        // Returning false would skip the start page load in onCreate; here it always returns true.
        return true;
    }

    @Override
    public boolean shouldWrapContext() {
        return false;
    }

    @Override
    public void startApp(String packageName) {
        // The web screen is closed once the other app has been asked to start.
        PaymentHelper.launchApp(this, packageName);
        finish();
    }

    @Override
    public void closeWebView(int result) {

        // The result is set before finish so the calling activity receives it; showMap runs only
        // for ExWebView.CLOSE_RESULT_CODE.
        setResult(result);

        finish();

        if (result == ExWebView.CLOSE_RESULT_CODE) {
            showMap();
        }
    }

    @Override
    public void closeWebView(int result, String source) {
        // The caller receives the closing source under the "close_source" extra alongside the
        // result code.
        Intent returnData = new Intent();
        returnData.putExtra("close_source", source);
        setResult(result, returnData);

        finish();
    }

    @Override
    public int provideAnalyticsId() {
        return 33;
    }
}
