package browser.payment.sdk.internal.view.transaction.client;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import pl.teldator.autopay.sdk.views.transaction.webview.APWebView;

/**
 * Opens the windows that the payment page asks for as the APWebView's popup.
 */
public final class PaymentWebChromeClient extends WebChromeClient {

    private final APWebView view;

    public PaymentWebChromeClient(APWebView view) {
        this.view = view;
    }

    @Override
    public boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        APWebView.openPopupWindow(view, resultMsg);
        return true;
    }
}
