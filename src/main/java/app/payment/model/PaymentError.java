package app.payment.model;

import d.b.m0;

import java.io.Serializable;

import app.payment.model.type.ErrorDescription;
import app.payment.model.type.ErrorType;

public final class PaymentError implements Serializable {

    public final ErrorType errorType;
    public final String description;

    /**
     * Description stays null with this constructor, so callers of getDescription must handle null.
     */
    public PaymentError(@m0 final ErrorType errorType) {
        this.errorType = errorType;
        this.description = null;
    }

    public PaymentError(@m0 final ErrorType errorType, @m0 final String description) {
        this.errorType = errorType;
        this.description = description;
    }

    /**
     * Stores the enum's text, e.g. PARSING_ERROR_DESCRIPTION becomes "Cannot parse response".
     */
    public PaymentError(@m0 final ErrorType errorType, @m0 final ErrorDescription description) {
        this.errorType = errorType;
        this.description = description.toString();
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public String getDescription() {
        return description;
    }

}
