/*
 * Sends a BLIK transaction to the server and reports the outcome to a ResultCallback. send starts
 * an asynchronous request with this task as its callback. onSuccess and onFailure post the
 * handling to the inherited handler, which resets the BLIK view, if it is still alive, before the
 * listener hears of a result or error. The view is held weakly and is absent when the
 * three-argument constructor is used.
 */
package app.payment;

import app.autopay.sdk.core.payment.task.PaymentTask;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;

import net.jalnobex.ApiClient;

import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.APTransactionData;
import pl.teldator.autopay.sdk.views.blik.APBlikView;

import app.payment.callback.ResultCallback;
import app.payment.model.PaymentError;
import app.payment.model.TransactionResult;
import app.payment.model.type.ErrorDescription;
import app.payment.model.type.ErrorType;
import app.payment.model.type.TransactionStatus;
import app.transaction.TransactionRequest;
import app.transaction.TransactionStatusResponse;
import app.payment.status.ConfirmationState;

public final class BlikRequest extends PaymentTask<TransactionStatusResponse> {

    public final APTransactionData transactionData;

    public WeakReference<APBlikView> blikView;

    public BlikRequest(APConfig config, ResultCallback listener, APTransactionData transactionData, APBlikView view) {
        super(config, listener);
        this.transactionData = transactionData;
        this.blikView = new WeakReference<>(view);
    }

    public BlikRequest(APConfig config, ResultCallback listener, APTransactionData transactionData) {
        super(config, listener);
        this.transactionData = transactionData;
    }

    @Override
    public void onSuccess(TransactionStatusResponse result) {
        handler.post(() -> handleResult(result));
    }

    @Override
    public void onFailure(PaymentError paymentError) {
        handler.post(() -> handleError(paymentError));
    }

    @Override
    public void send() {
        try {
            new ApiClient<TransactionStatusResponse>(TransactionStatusResponse.class)
                    .requestAsync(new TransactionRequest(config, transactionData), this);

        } catch (UnsupportedEncodingException e) {
            // A request that cannot be encoded fails the same way as a server error, through
            // onFailure.
            onFailure(new PaymentError(ErrorType.GENERAL_ERROR, ErrorDescription.CANNOT_CREATE_REQUEST_ERROR_DESCRIPTION));
        }
    }

    private void handleResult(TransactionStatusResponse result) {
        if (this.blikView != null && this.blikView.get() != null) {
            this.blikView.get().reset();
        }
        // Only a CONFIRMED answer counts as a result; a missing payment status is reported as
        // PENDING.
        if (result.getConfirmation() == ConfirmationState.CONFIRMED) {
            ((ResultCallback) this.listener).onResult(new TransactionResult(result.getPaymentStatus() != null ? result.getPaymentStatus() : TransactionStatus.PENDING));
        } else {
            // Any other confirmation state goes through onFailure, so the view is reset again and
            // the server's reason reaches listener.onError.
            onFailure(new PaymentError(ErrorType.NOT_CONFIRMED_ERROR, result.getReason()));
        }
    }

    private void handleError(PaymentError paymentError) {
        if (this.blikView != null && this.blikView.get() != null) {
            this.blikView.get().reset();
        }
        this.listener.onError(paymentError);
    }

}
