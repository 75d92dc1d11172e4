/*
 * Fixed human-readable error messages. toString returns the message rather than the constant name,
 * and PaymentError's ErrorDescription constructor relies on this to store the text.
 */
package app.payment.model.type;

import androidx.annotation.NonNull;

public enum ErrorDescription {

    PARSING_ERROR_DESCRIPTION("Cannot parse response"),
    EMPTY_VIEW_ERROR_DESCRIPTION("View cannot be null"),
    EMPTY_TRANSACTION_ERROR_DESCRIPTION("Transaction does not exist"),
    CANNOT_CREATE_REQUEST_ERROR_DESCRIPTION("Cannot create request"),
    CONNECTION_TIMEOUT_DESCRIPTION("Connection timeout");

    public final String description;

    ErrorDescription(final String description) {
        this.description = description;
    }

    @NonNull
    @Override
    public String toString() {
        return description;
    }

}
