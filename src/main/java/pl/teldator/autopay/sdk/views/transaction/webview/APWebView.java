/*
 * Shows payment pages in a WebView with JavaScript, DOM storage, multiple windows and cookies,
 * including third-party cookies, enabled. loadPage installs fresh payment clients and a JavaScript
 * bridge named "PAYBM_MOBILE", then loads the URL with an SDK version parameter. A page-opened
 * window becomes a separate popup WebView: while it exists, canGoBack reports true and goBack
 * closes it instead of navigating. Focus returning to this view also closes it. startTimeout
 * schedules a check after 30 seconds that reports a connection timeout unless timeoutPending has
 * been cleared by then.
 */
package pl.teldator.autopay.sdk.views.transaction.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import browser.payment.sdk.internal.view.transaction.client.PaymentWebViewClient;
import browser.payment.sdk.internal.view.transaction.client.PaymentWebChromeClient;
import browser.payment.sdk.internal.view.transaction.client.PopupWebChromeClient;
import browser.payment.sdk.internal.view.transaction.client.MobileJsBridge;

import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicBoolean;

import app.payment.callback.ResultCallback;
import app.payment.model.PaymentError;
import app.payment.model.type.ErrorDescription;
import app.payment.model.type.ErrorType;

/**
 * Web view.
 */
@SuppressLint({"SetJavaScriptEnabled"})
public final class APWebView extends WebView  {
    // Non-null only while a popup is open.
    public WebView popupWebView = null;
    public Handler mainHandler;
    // Set to false at the start of every loadPage call.
    public final AtomicBoolean loading = new AtomicBoolean(false);
    // onTimeout reports an error only while this is true; startTimeout sets it true again.
    public final AtomicBoolean timeoutPending = new AtomicBoolean(true);

    public APWebView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    public APWebView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public APWebView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public APWebView(Context context) {
        super(context);
        initialize();
    }

    @Override
    public boolean canGoBack() {
        // An open popup counts as history, so a back press reaches goBack and closes it.
        return super.canGoBack() || popupWebView != null;
    }

    public final void initialize() {
        // Bound to the main looper, so the timeout error callback runs on the main thread even
        // when the timer ran on another looper.
        mainHandler = new Handler(Looper.getMainLooper());

        setupView();
        setSettings(this);

        // Cookie setup is skipped in the layout editor. NoSuchMethodError covers platforms that
        // lack setAcceptThirdPartyCookies.
        if (!isInEditMode()) {
            try {
                CookieManager.getInstance().setAcceptCookie(true);
                CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
            } catch (NoSuchMethodError ignore) {}
        }
    }

    @Override
    public void goBack() {
        if (popupWebView != null) {
            closePopup();
            return;
        }

        super.goBack();
    }

    public final void setupView() {
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        // Gaining focus closes any open popup.
        setOnFocusChangeListener((view, b) -> onFocusChange(view, b));
    }

    private void onFocusChange(View view, boolean b) {
        if (b) {
            closePopup();
        }
    }

    public void loadPage(String pageUrl, ResultCallback resultCallback){
        loading.set(false);
        // Each call installs new clients that replace the previous ones, each bound to the new
        // callback.
        setWebViewClient(new PaymentWebViewClient(this, getContext(), resultCallback));
        setWebChromeClient(new PaymentWebChromeClient(this));

        addJavascriptInterface(new MobileJsBridge(getContext(), resultCallback), "PAYBM_MOBILE");

        // This adds "VersionSDK=3_6" as a query parameter, using "&" when the URL already has a
        // query. For example, "a/pay" becomes "a/pay?VersionSDK=3_6".
        loadUrl(pageUrl + (pageUrl.contains("?") ? "&" : "?") + "VersionSDK=" + "3.6".replace(".", "_"));
    }

    private void setSettings(WebView webView) {
        // Multiple-window support together with automatic window opening lets the chrome client be
        // asked for new windows.
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    }

    //region popup
    public static void openPopupWindow(APWebView instance, Message resultMsg) {
        instance.popupWebView = new WebView(instance.getContext());
        instance.popupWebView.requestFocus();
        instance.setSettings(instance.popupWebView);

        // resultMsg.obj must be a WebViewTransport; sendToTarget hands the new popup back so the
        // page's new window opens in it.
        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(instance.popupWebView);
        resultMsg.sendToTarget();

        // A plain WebViewClient keeps the popup's navigation inside the popup.
        instance.popupWebView.setWebViewClient(new WebViewClient());
        instance.popupWebView.setWebChromeClient(new PopupWebChromeClient(instance));
    }

    public static void dismissPopup(APWebView instance) {
        instance.closePopup();
    }

    public final void closePopup() {
        // When no popup is open, the null reference throws and the catch makes the call a no-op.
        try {
            removeView(popupWebView);
            popupWebView.destroy();
            popupWebView = null;
        } catch (Exception ignored) {}
    }
    //endregion

    public final void startTimeout(ResultCallback resultCallback){
        // Each call arms a new check; two calls post two separate delayed checks.
        timeoutPending.set(true);
        Runnable onTimeoutRunnable = () -> onTimeout(resultCallback);
        // Runs on the calling thread's looper, so the caller must be on a thread that has one; 30
        // * 1000 ms is 30 seconds.
        new Handler(Looper.myLooper()).postDelayed(onTimeoutRunnable, 30 * 1000);
    }

    private void onTimeout(ResultCallback resultCallback){
        // The flag is read only when the delay ends, so clearing it at any point before then
        // suppresses the error.
        if (timeoutPending.get()) {
            mainHandler.post(() -> resultCallback.onError(new PaymentError(ErrorType.CONNECTION_ERROR, ErrorDescription.CONNECTION_TIMEOUT_DESCRIPTION)));
        }
    }

    public static void scheduleTimeout(APWebView instance, ResultCallback resultCallback){
        instance.startTimeout(resultCallback);
    }

    // Lets an animator drive vertical scrolling; set keeps the current horizontal offset.
    public final Property<WebView, Integer> scrollYProperty = new Property<WebView, Integer>(Integer.class, "") {
        @Override
        public Integer get(WebView webView) {
            return webView.getScrollY();
        }

        @Override
        public void set(WebView webView, Integer value) {
            webView.scrollTo(webView.getScrollX(), value);
        }
    };
}
