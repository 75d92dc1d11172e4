/*
 * Shows one web page in an ExWebView under a toolbar and a progress bar, set up from intent
 * extras. onCreate copies the extras into fields and wires a WebChromeClient for progress and
 * console logging and a WebViewClient for the page lifecycle. It then registers itself with the
 * view and calls setStartPage, which normalises the URL and posts the load. The static accessors
 * give the anonymous clients access to private state. Back and home navigation step through web
 * history unless a finish URL matches or the home button is set to close, and the view's close
 * callbacks set the activity result before finishing.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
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

@Deprecated
public class WebViewActivity extends BaseActivity implements WebViewBridge {

	public static final int REQUEST_CODE_WEB_VIEW = 4231;
	public static final int REQUEST_CODE_SECONDARY = 27712;
	public static final int RESULT_CODE_SHOW_MAP = 1537;
	public static final int RESULT_CODE_CLOSE = 1543;
	/**
	 * Key for a string list that getExtraResultOkStringList hands to the web view.
	 */
	public static final String EXTRA_RESULT_OK_PHRASES = "WebViewActivity.extraResultOkPhrases";
	/**
	 * Key for a string list of URL substrings; if the current page URL contains any of them, back
	 * finishes the activity instead of stepping back in history.
	 */
	public static final String EXTRA_GO_BACK_FINISH_URLS = "WebViewActivity.extraGoBackFinishUrls";
	/**
	 * When true, onCreate calls setResult(RESULT_OK) up front, so the activity reports OK even if
	 * nothing sets a result later.
	 */
	public static final String EXTRA_ALWAYS_RESULT_OK = "WebViewActivity.extraAlwaysResultOk";
	public static final String EXTRA_URL = "extraUrl";
	/**
	 * A true value hides the toolbar; startActivityWithoutToolbar sets it.
	 */
	public static final String EXTRA_SET_TOOLBAR = "setToolbar";
	public static final String EXTRA_TITLE = "extraTitle";
	public static final String EXTRA_HOME_BUTTON_CLOSE = "homeButtonClose";
	public static final String EXTRA_ASSET_PAGE = "asset_page";
	private static final String TAG = WebViewActivity.class.getSimpleName();
	/**
	 * Used when there are no extras or no URL extra.
	 */
	private static final String DEFAULT_URL = "http://www.navapp.example";
	/**
	 * Set true by onReceivedError for failures other than PDFs and reset on every page start;
	 * while it is true, onPageFinished leaves the refresh layout visible.
	 */
	private boolean isErrorShown;
	private LinearLayout refreshLayout;
	private boolean isToolbarHidden = false;
	private boolean isHomeButtonClose = false;
	private ExWebView webView;
	private ProgressBar progressBar;
	private String intentUrl;
	private String pageTitle;
	/**
	 * Empty by default; onCreate replaces both lists only when the matching extra is present.
	 */
	private List<String> goBackFinishUrls = new ArrayList<>();
	private List<String> resultOkPhrases = new ArrayList<>();
	public String currentUrl;

	private void loadAssetPage(final String page) {
		webView.post(new Runnable() {
			@Override
			public void run() {
				if (getWebView(WebViewActivity.this) != null) {
					getWebView(WebViewActivity.this).loadUrl(String.format("file:///android_asset/%s", page));
				}
			}
		});
	}

	/**
	 * The anonymous clients in onCreate read state through these static accessors.
	 */
	public static ProgressBar getProgressBar(WebViewActivity webViewActivity) {
		return webViewActivity.progressBar;
	}

	public static ExWebView getWebView(WebViewActivity webViewActivity) {
		return webViewActivity.webView;
	}

	public static boolean isErrorShown(WebViewActivity webViewActivity) {
		return webViewActivity.isErrorShown;
	}

	/**
	 * Returns the value it stores.
	 */
	public static boolean setErrorShown(WebViewActivity webViewActivity, boolean isErrorShown) {
		webViewActivity.isErrorShown = isErrorShown;
		return isErrorShown;
	}

	public static LinearLayout getRefreshLayout(WebViewActivity webViewActivity) {
		return webViewActivity.refreshLayout;
	}

	public static String getPageTitle(WebViewActivity webViewActivity) {
		return webViewActivity.pageTitle;
	}

	private void setStartPage() {
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			currentUrl = extras.getString(EXTRA_URL);
			if (currentUrl == null) {
				currentUrl = DEFAULT_URL;
			} else {
				if (!currentUrl.contains("http://") && !currentUrl.contains("https://")) {
					currentUrl = "http://" + currentUrl;
				}
			}
		} else {
			currentUrl = DEFAULT_URL;
		}
		String assetPage = extras != null ? extras.getString(EXTRA_ASSET_PAGE) : null;
		if (assetPage != null) {
			loadAssetPage(assetPage);
		} else {
			if (currentUrl != null) {
				AppLogger.logInfo("HTTP page: " + currentUrl);
				loadHttpPage(currentUrl);
			} else {
				//Fallback
				this.loadHttpPage("http://navapp.example/?utm_medium=in-app&utm_source=navappapp&utm_campaign=navapp-in-app");
			}
		}
		// These run before the posted load executes, so the newly loaded page starts with an empty
		// back list and an emptied cache, including on refresh.
		webView.clearHistory();
		webView.clearCache(true);
	}

	public static void startActivity(Activity context, String url) {
		Intent intent = new Intent(context, WebViewActivity.class);
		intent.putExtra(EXTRA_URL, url);
		context.startActivity(intent);
	}

	/**
	 * Sets EXTRA_SET_TOOLBAR to true, which hides the toolbar.
	 */
	public static void startActivityWithoutToolbar(Activity context, String url) {
		Intent intent = new Intent(context, WebViewActivity.class);
		intent.putExtra(EXTRA_URL, url);
		intent.putExtra(EXTRA_SET_TOOLBAR, true);
		context.startActivity(intent);
	}

	public static boolean isHomeButtonClose(WebViewActivity webViewActivity) {
		return webViewActivity.isHomeButtonClose;
	}

	public static boolean isToolbarHidden(WebViewActivity webViewActivity) {
		return webViewActivity.isToolbarHidden;
	}

	public static void handleVisitedUrl(WebViewActivity webViewActivity, String url) {
		webViewActivity.closeIfDismissUrl(url);
	}

	/**
	 * Any exception, for example from a null url, is ignored and the activity stays open.
	 */
	private void closeIfDismissUrl(String url) {
		try {
			if (url.contains("appAction=dismiss")) {
				closeWebView();
			}
		} catch (Exception e) {

		}
	}

	@Override
	public void closeWebView() {
		this.finish();
	}

	@Override
	public List<String> getExtraResultOkStringList() {
		return resultOkPhrases;
	}

	/**
	 * Loads are posted rather than run at once, so calls from onCreate or setStartPage return
	 * before loading begins.
	 */
	public void loadHttpPage(final String url) {
		webView.post(new Runnable() {
			@Override
			public void run() {
				if (getWebView(WebViewActivity.this) != null) {
					AppLogger.logDebug("WebView: " + currentUrl);
					getWebView(WebViewActivity.this).loadUrl(url);
				}
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		boolean canGoBack = true;
		if (goBackFinishUrls.size() > 0 && webView.getUrl() != null) {
			for (String finishUrl : goBackFinishUrls) {
				if (webView.getUrl().contains(finishUrl)) {
					canGoBack = false;
					break;
				}
			}
		}
		if (webView.canGoBack() && canGoBack) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		// The hasExtra checks keep the field defaults when an extra is absent.
		if (getIntent().hasExtra(EXTRA_SET_TOOLBAR)) {
			isToolbarHidden = getIntent().getBooleanExtra(EXTRA_SET_TOOLBAR, false);
		}
		if (getIntent().hasExtra(EXTRA_HOME_BUTTON_CLOSE)) {
			isHomeButtonClose = getIntent().getBooleanExtra(EXTRA_HOME_BUTTON_CLOSE, false);
		}
		if (getIntent().hasExtra(EXTRA_RESULT_OK_PHRASES)) {
			resultOkPhrases = getIntent().getStringArrayListExtra(EXTRA_RESULT_OK_PHRASES);
		}
		if (getIntent().hasExtra(EXTRA_GO_BACK_FINISH_URLS)) {
			goBackFinishUrls = getIntent().getStringArrayListExtra(EXTRA_GO_BACK_FINISH_URLS);
		}
		if (getIntent().getBooleanExtra(EXTRA_ALWAYS_RESULT_OK, false)) {
			setResult(RESULT_OK);
		}
		Toolbar toolbar = (Toolbar) findViewById(R.id.pelnodex_toolbar);
		setSupportActionBar(toolbar);
		// A placeholder title that onPageFinished replaces.
		getSupportActionBar().setTitle(R.string.loading_page);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		if (isToolbarHidden) {
			toolbar.setVisibility(View.GONE);
		}
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		pageTitle = getIntent().getStringExtra(EXTRA_TITLE);
		intentUrl = getIntent().getStringExtra(EXTRA_URL);
		progressBar = (ProgressBar) findViewById(R.id.webview_progressbar);
		progressBar.setMax(100);
		webView = (ExWebView) findViewById(R.id.webview_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new WebChromeClient() {

			@Override
			public boolean onConsoleMessage(ConsoleMessage cm) {
				// Returning false leaves the default console handling in place as well.
				AppLogger.logDebug("WebViewActivity - " + cm.message() + " -- From line " + cm.lineNumber() + " of " + cm.sourceId());
				return false;
			}

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Progress runs from 0 to 100, which matches setMax(100).
				getProgressBar(WebViewActivity.this).setProgress(newProgress);
			}

		});
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		WebView.setWebContentsDebuggingEnabled(AppConfig.DEBUG_MODE);
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
				AppLogger.logDebug("redirect doUpdateVisitedHistory");
				super.doUpdateVisitedHistory(view, url, isReload);
				handleVisitedUrl(WebViewActivity.this, url);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				findViewById(R.id.webview_progressbar).setVisibility(View.GONE);
				getWebView(WebViewActivity.this).setVisibility(View.VISIBLE);
				getProgressBar(WebViewActivity.this).setVisibility(View.GONE);
				getProgressBar(WebViewActivity.this).setProgress(0);
				// The refresh layout stays visible after an error so the user can retry.
				if (!isErrorShown(WebViewActivity.this)) {
					getRefreshLayout(WebViewActivity.this).setVisibility(View.GONE);
				}
				super.onPageFinished(view, url);
				// A title from the intent takes precedence; otherwise the page's own title is
				// shown and the view gets a light gray background.
				if (null != getPageTitle(WebViewActivity.this)) {
					getSupportActionBar().setTitle(getPageTitle(WebViewActivity.this));
					getSupportActionBar().setSubtitle(null);
				} else {
					getSupportActionBar().setTitle(view.getTitle());
					getSupportActionBar().setSubtitle(null);
					view.setBackgroundColor(ContextCompat.getColor(WebViewActivity.this, R.color.light_gray));
				}
				// Shows a close icon, which matches onOptionsItemSelected finishing instead of
				// going back when this flag is set.
				if (isHomeButtonClose(WebViewActivity.this)) {
					getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
				}
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				getProgressBar(WebViewActivity.this).setVisibility(View.VISIBLE);
				// The toolbar is hidden again on each page start because onReceivedError may have
				// made it visible.
				if (isToolbarHidden(WebViewActivity.this)) {
					findViewById(R.id.pelnodex_toolbar).setVisibility(View.GONE);
				}
				setErrorShown(WebViewActivity.this, false);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				// Failed PDF URLs do not show the toolbar, the refresh layout or the error flag.
				if (!failingUrl.endsWith(".pdf")) {
					findViewById(R.id.pelnodex_toolbar).setVisibility(View.VISIBLE);
					getRefreshLayout(WebViewActivity.this).setVisibility(View.VISIBLE);
					setErrorShown(WebViewActivity.this, true);
				}
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				return super.shouldOverrideUrlLoading(view, request);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return getWebView(WebViewActivity.this).overrideUrl(view, url);
			}

		});
		// Registers this activity, as a WebViewBridge, with the view.
		webView.setListener(this);
		// The hook returns true here; a subclass can override it to skip the initial load.
		if (shouldLoadPage()) {
			setStartPage();
		}
		// Assigned after setStartPage; because the load is posted, the client callbacks that use
		// refreshLayout run after this line.
		refreshLayout = (LinearLayout) findViewById(R.id.webview_refresh_layout);
		refreshLayout.setVisibility(View.GONE);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// Home steps back through web history only when history exists and the close mode
				// is off; otherwise it finishes.
				if (webView.canGoBack() && !isHomeButtonClose) {
					webView.goBack();
				} else {
					finish();
				}
				return true;
		}
		return false;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Runs the start-up load again from the intent extras, which clears history and cache.
	 */
	public void onRefreshClick(View v) {
		setStartPage();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Forwards the result to the view as well as to the base activity.
		webView.handlePermissionResult(requestCode, permissions, grantResults);
	}

	public Boolean shouldLoadPage() {
		return true;
	}

	/**
	 * Launches the given package and then closes this screen.
	 */
	@Override
	public void startApp(String packageName) {
		PaymentHelper.launchApp(this, packageName);
		finish();
	}

	@Override
	public void closeWebView(int code) {
		// The result is set before finish, so the caller receives it. showMap runs only when the
		// code equals ExWebView.CLOSE_RESULT_CODE.
		this.setResult(code);
		this.finish();
		if (code == ExWebView.CLOSE_RESULT_CODE) {
			this.showMap();
		}
	}

	@Override
	public void closeWebView(int code, String source) {
		// The caller can read the origin of the close from the "close_source" extra on the result
		// intent.
		Intent data = new Intent();
		data.putExtra("close_source", source);
		this.setResult(code, data);
		this.finish();
	}
	
	@Override
	public int provideAnalyticsId() {
		return 33;
	}
	
	@Override
	public boolean shouldWrapContext() {
		return false;
	}

}
