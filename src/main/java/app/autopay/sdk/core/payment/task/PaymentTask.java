package app.autopay.sdk.core.payment.task;

import app.payment.callback.PaymentCallback;

import pl.teldator.autopay.sdk.model.APConfig;

/**
 * A payment request whose subclasses build and send it in send(); execute() starts it.
 */
public abstract class PaymentTask<T> extends lib.payment.sdk.engine.request.base.PaymentTask<T> {

    public PaymentTask(APConfig config, PaymentCallback listener) {
        super(config, listener);
    }

    @Override
    public void execute() {
        send();
    }

    public abstract void send();
}
