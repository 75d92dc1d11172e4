package browser.payment.sdk.internal.view.transaction.client;

import android.content.Context;
import android.webkit.JavascriptInterface;

import app.payment.callback.ResultCallback;
import app.payment.model.PageEventMessage;
import app.payment.model.TransactionResult;
import app.payment.model.type.PageEvent;
import app.payment.model.type.TransactionStatus;

/**
 * What the payment page's scripts call (as PAYBM_MOBILE): page events and the transaction's
 * outcome, passed to the callback. Unknown event names are ignored; an unknown status counts as
 * PENDING, so the status is then asked of the server.
 */
public final class MobileJsBridge {

    private final ResultCallback callback;

    public MobileJsBridge(Context context, ResultCallback callback) {
        this.callback = callback;
    }

    @JavascriptInterface
    public void pageEvent(String name) {
        PageEvent event = PageEvent.valueFrom(name);
        if (event != null) {
            callback.onPageEvent(new PageEventMessage(event));
        }
    }

    @JavascriptInterface
    public void transactionResult(String status) {
        TransactionStatus value = TransactionStatus.valueFrom(status);
        callback.onResult(new TransactionResult(value != null ? value : TransactionStatus.PENDING));
    }
}
