/*
 * Callback that receives a transaction result and page event messages, plus errors through the
 * inherited onError.
 */
package app.payment.callback;

import app.payment.model.PageEventMessage;
import app.payment.model.TransactionResult;

public interface ResultCallback extends PaymentCallback {

    void onResult(TransactionResult result);

    void onPageEvent(PageEventMessage pageEventMessage);

}
