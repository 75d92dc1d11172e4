/*
 * Base callback whose single method reports a failure as a PaymentError; the other callbacks
 * extend it.
 */
package app.payment.callback;

import app.payment.model.PaymentError;

public interface PaymentCallback {

    void onError(PaymentError paymentError);

}
