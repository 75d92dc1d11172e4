/*
 * Serializable error value that pairs an ErrorType with an optional text description; the three
 * constructors differ only in where the description comes from.
 */
package app.payment.model;

import androidx.annotation.NonNull;

import java.io.Serializable;

import app.payment.model.type.ErrorDescription;
import app.payment.model.type.ErrorType;

public final class PaymentError implements Serializable {

    public final ErrorType errorType;
    public final String description;

    public PaymentError(@NonNull final ErrorType errorType) {
        this.errorType = errorType;
        // Without a description this field stays null, so callers of getDescription must handle
        // null.
        this.description = null;
    }

    public PaymentError(@NonNull final ErrorType errorType, @NonNull final String description) {
        this.errorType = errorType;
        this.description = description;
    }

    public PaymentError(@NonNull final ErrorType errorType, @NonNull final ErrorDescription description) {
        this.errorType = errorType;
        // Stores the enum's text, because ErrorDescription.toString returns its message; for
        // example, PARSING_ERROR_DESCRIPTION gives "Cannot parse response".
        this.description = description.toString();
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public String getDescription() {
        return description;
    }

}
