/*
 * Asks the server for the transactions recorded under one transaction id and reduces their payment
 * statuses to a single TransactionStatus for a ResultCallback. The reduction runs on the inherited
 * handler, and an empty or missing list ends in EMPTY_TRANSACTION_ERROR.
 */
package app.payment;

import app.autopay.sdk.core.payment.task.PaymentTask;

import java.io.UnsupportedEncodingException;

import net.jalnobex.ApiClient;

import pl.teldator.autopay.sdk.model.APConfig;

import app.payment.callback.ResultCallback;
import app.payment.model.PaymentError;
import app.payment.model.TransactionResult;
import app.payment.model.type.ErrorDescription;
import app.payment.model.type.ErrorType;
import app.payment.model.type.TransactionStatus;
import app.payment.model2.Transaction;
import app.transaction.TransactionListResponse;

public final class TransactionStatusRequest extends PaymentTask<TransactionListResponse> {

    public final String transactionId;

    public TransactionStatusRequest(APConfig config, ResultCallback listener, String transactionId) {
        super(config, listener);
        this.transactionId = transactionId;
    }

    @Override
    public void onSuccess(TransactionListResponse response) {
        handler.post(() -> resolveStatus(response));
    }

    @Override
    public void send() {
        try {
            new ApiClient<TransactionListResponse>(TransactionListResponse.class)
                    .requestAsync(new app.transaction.TransactionStatusRequest(config, transactionId), this);

        } catch (UnsupportedEncodingException e) {
            onFailure(new PaymentError(ErrorType.GENERAL_ERROR, ErrorDescription.CANNOT_CREATE_REQUEST_ERROR_DESCRIPTION));
        }
    }

    private void resolveStatus(TransactionListResponse response) {
        int cntSuccess = 0;
        int cntFailure = 0;
        int cntPending = 0;
        TransactionStatus status = null;
        if (response != null && response.getTransactions() != null && !response.getTransactions().isEmpty()) {
            for (Transaction transaction : response.getTransactions()) {
                // A missing status counts as one failure and stops the scan, so the transactions
                // after it are not counted.
                if (transaction.getPaymentStatus() == null) {
                    ++cntFailure;
                    break;
                }

                // payment status ordinals 0, 2 and 3 are counted as success, pending and failure
                switch (transaction.getPaymentStatus().ordinal()) {
                    case 0:
                        ++cntSuccess;
                        break;
                    case 2:
                        ++cntPending;
                        break;
                    case 3:
                        ++cntFailure;
                        break;
                }
            }

            // Success wins over failures: ordinals [0, 3] give SUCCESS, [0, 0] give SUCCESS_MANY,
            // [2, 2] give PENDING and [2, 3] give FAILURE. A list that counts nothing, such as
            // [1], also gives FAILURE.
            if (cntSuccess == 1) {
                status = TransactionStatus.SUCCESS;
            } else if (cntSuccess > 1) {
                status = TransactionStatus.SUCCESS_MANY;
            } else if (cntPending > 0
                    && cntSuccess == 0
                    && cntFailure == 0) {
                status = TransactionStatus.PENDING;
            } else {
                status = TransactionStatus.FAILURE;
            }
        }

        // status stays null only when the response held no transactions.
        if (status != null) {
            ((ResultCallback) listener).onResult(new TransactionResult(status));
        } else {
            onFailure(new PaymentError(ErrorType.EMPTY_TRANSACTION_ERROR, ErrorDescription.EMPTY_TRANSACTION_ERROR_DESCRIPTION));
        }
    }

}
