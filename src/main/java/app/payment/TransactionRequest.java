/*
 * Starts a transaction on the server and, when the answer carries a redirect URL, loads that page
 * in the transaction view and follows its events. send issues the asynchronous request, and
 * onSuccess posts handleStatus to the inherited handler. Page events, results and errors come back
 * through the inner callback. A page result without data is resolved by a TransactionStatusRequest
 * for the same listener. The view is held weakly, and without it the task reports
 * EMPTY_VIEW_ERROR.
 */
package app.payment;

import app.autopay.sdk.core.payment.task.PaymentTask;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;

import net.jalnobex.ApiClient;

import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.APTransactionData;
import pl.teldator.autopay.sdk.views.transaction.APTransactionView;

import app.payment.callback.ResultCallback;
import app.payment.model.PageEventMessage;
import app.payment.model.PaymentError;
import app.payment.model.TransactionResult;
import app.payment.model.type.ErrorDescription;
import app.payment.model.type.ErrorType;
import app.payment.model.type.TransactionStatus;
import app.transaction.TransactionStatusResponse;
import app.payment.status.ConfirmationState;

public final class TransactionRequest extends PaymentTask<TransactionStatusResponse> {

    public final APTransactionData transactionData;

    public final WeakReference<APTransactionView> viewRef;

    public TransactionRequest(APConfig config, ResultCallback listener, APTransactionData transactionData, APTransactionView view) {
        super(config, listener);
        this.transactionData = transactionData;
        this.viewRef = new WeakReference<>(view);
    }

    /**
     * Handed to the view's loadPage: events and results are posted to the handler before reaching
     * the listener, while errors go through onFailure.
     */
    public final ResultCallback callback = new ResultCallback() {

        @Override
        public void onPageEvent(PageEventMessage message) {
            postError(message);
        }

        @Override
        public void onResult(TransactionResult result) {
            handler.post(() -> checkStatus(result));
        }

        @Override
        public void onError(PaymentError error) {
            onFailure(error);
        }
    };

    public final void postError(PageEventMessage message) {
        handler.post(() -> deliverError(message));
    }

    private void deliverError(PageEventMessage message) {
        ((ResultCallback) listener).onPageEvent(message);
    }

    private void checkStatus(TransactionResult res) {
        if (res != null) {
            ((ResultCallback) listener).onResult(res);
        } else {
            // without a result from the page, ask for the status of the transaction
            String transactionId = transactionData.getTransactionId();
            // With a transaction id a status query decides the result; without one the listener
            // gets PENDING.
            if (transactionId != null && !transactionId.isEmpty()) {
                // The status request reports straight to the same listener, so this task takes no
                // further part.
                new TransactionStatusRequest(config, (ResultCallback) listener, transactionId).execute();
            } else {
                ((ResultCallback) listener).onResult(new TransactionResult(TransactionStatus.PENDING));
            }
        }
    }

    @Override
    public void onSuccess(TransactionStatusResponse response) {
        handler.post(() -> handleStatus(response));
    }

    @Override
    public void send() {
        try {
            new ApiClient<TransactionStatusResponse>(TransactionStatusResponse.class)
                    .requestAsync(new app.transaction.TransactionRequest(config, transactionData), this);

        } catch (UnsupportedEncodingException e) {
            onFailure(new PaymentError(ErrorType.GENERAL_ERROR, ErrorDescription.CANNOT_CREATE_REQUEST_ERROR_DESCRIPTION));
        }
    }

    private void handleStatus(TransactionStatusResponse response) {
        if (this.viewRef != null && this.viewRef.get() != null) {
            // A redirect takes priority over the confirmation state, and the page flow then
            // decides the result.
            if (response.hasRedirectUrl()) {
                this.viewRef.get().loadPage(response.getRedirectUrl(), callback);
            } else if (response.getConfirmation() == ConfirmationState.CONFIRMED) {
                ((ResultCallback) this.listener).onResult(new TransactionResult(response.getPaymentStatus() != null ? response.getPaymentStatus() : TransactionStatus.PENDING));
            } else {
                // With neither a redirect nor CONFIRMED, the task fails with the server's reason
                // through onFailure.
                onFailure(new PaymentError(ErrorType.NOT_CONFIRMED_ERROR, response.getReason()));
            }
        } else {
            // Reports straight to listener.onError; this already runs on the handler because
            // handleStatus is posted.
            this.listener.onError(new PaymentError(ErrorType.EMPTY_VIEW_ERROR, ErrorDescription.EMPTY_VIEW_ERROR_DESCRIPTION));
        }
    }

}
