package browser.payment.sdk.internal.view.transaction.client;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.payment.callback.ResultCallback;
import app.payment.model.PaymentError;
import app.payment.model.type.ErrorType;

import pl.teldator.autopay.sdk.views.transaction.webview.APWebView;

/**
 * Follows the payment page in an APWebView: each load starts the view's timeout and a finished
 * load cancels it; a failed main page is reported to the callback. Links that are not web pages
 * (a bank's app) are handed to the system.
 */
public final class PaymentWebViewClient extends WebViewClient {

    private final APWebView view;
    private final Context context;
    private final ResultCallback callback;

    public PaymentWebViewClient(APWebView view, Context context, ResultCallback callback) {
        this.view = view;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        view.loading.set(true);
        APWebView.scheduleTimeout(view, callback);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        view.loading.set(false);
        view.timeoutPending.set(false);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            view.timeoutPending.set(false);
            callback.onError(new PaymentError(ErrorType.CONNECTION_ERROR, String.valueOf(error.getDescription())));
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            return false;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException ignored) {
        }
        return true;
    }
}
