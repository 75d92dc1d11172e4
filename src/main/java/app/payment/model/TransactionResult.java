/*
 * Serializable value holding the TransactionStatus of a payment, readable through the public final
 * field or the getter.
 */
package app.payment.model;

import androidx.annotation.NonNull;

import java.io.Serializable;

import app.payment.model.type.TransactionStatus;

public final class TransactionResult implements Serializable {

    public final TransactionStatus status;

    public TransactionResult(@NonNull final TransactionStatus status) {
        this.status = status;
    }

    public TransactionStatus getStatus() {
        return status;
    }

}
