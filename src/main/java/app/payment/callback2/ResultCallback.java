/*
 * Receives an operation's start, its PaymentError on failure, or its typed result.
 */
package app.payment.callback2;

import app.payment.model.PaymentError;

public interface ResultCallback<T> {
    void onStart();
    void onError(PaymentError error);
    void onSuccess(T data);
}
