package lib.payment.sdk.engine.request.base;

import android.os.Handler;
import android.os.Looper;

import app.payment.callback.PaymentCallback;
import app.payment.callback2.ResultCallback;
import app.payment.model.PaymentError;

import pl.teldator.autopay.sdk.model.APConfig;

/**
 * One request to the payment provider. The ApiClient reports to the task on its own thread; the
 * task hands results to its listener, and failures go to the listener on the main thread.
 */
public abstract class PaymentTask<T> implements ResultCallback<T> {

    public final APConfig config;

    public final PaymentCallback listener;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public PaymentTask(APConfig config, PaymentCallback listener) {
        this.config = config;
        this.listener = listener;
    }

    public abstract void execute();

    @Override
    public void onStart() {
    }

    @Override
    public void onError(PaymentError error) {
        onFailure(error);
    }

    public void onFailure(PaymentError error) {
        handler.post(() -> listener.onError(error));
    }
}
