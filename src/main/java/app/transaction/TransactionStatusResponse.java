/*
 * XStream mapping for a transaction status reply that holds two TransactionStatus values, a
 * redirect URL, a reason and a confirmation state.
 */
package app.transaction;

import app.payment.model.message.BaseResponse;
import app.payment.status.ConfirmationState;
import app.payment.model.type.TransactionStatus;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("transaction")
public class TransactionStatusResponse extends BaseResponse {

    /**
     * status and paymentStatus come from separate elements and are read independently of each
     * other.
     */
    @XStreamAlias("status")
    public TransactionStatus status;

    @XStreamAlias("redirecturl")
    public String redirectUrl;

    @XStreamAlias("paymentStatus")
    public TransactionStatus paymentStatus;

    @XStreamAlias("reason")
    public String reason;

    @XStreamAlias("confirmation")
    public ConfirmationState confirmation;

    public ConfirmationState getConfirmation() {
        return confirmation;
    }

    public TransactionStatus getPaymentStatus() {
        return paymentStatus;
    }

    public String getReason() {
        return reason;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public TransactionStatus getStatus() {
        return status;
    }

    public boolean hasRedirectUrl() {
        // Both null and empty URLs count as absent, so an empty redirecturl element gives false.
        return redirectUrl != null && !redirectUrl.isEmpty();
    }

}
