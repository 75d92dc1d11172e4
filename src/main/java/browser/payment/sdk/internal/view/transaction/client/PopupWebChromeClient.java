package browser.payment.sdk.internal.view.transaction.client;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import pl.teldator.autopay.sdk.views.transaction.webview.APWebView;

/**
 * Closes the APWebView's popup when the page in it closes its window.
 */
public final class PopupWebChromeClient extends WebChromeClient {

    private final APWebView view;

    public PopupWebChromeClient(APWebView view) {
        this.view = view;
    }

    @Override
    public void onCloseWindow(WebView window) {
        APWebView.dismissPopup(view);
    }
}
