/*
 * XStream mapping for a transaction element that carries payment status, reason, a list of BlikAm
 * entries and a confirmation state, each exposed through a getter.
 */
package app.transaction;

import app.payment.model.message.BaseResponse;
import app.payment.model2.BlikAm;
import app.payment.status.ConfirmationState;
import app.payment.model.type.TransactionStatus;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.List;

/**
 * TransactionStatusResponse declares the same transaction alias, so which class an element becomes
 * depends on the XStream setup used for parsing.
 */
@XStreamAlias("transaction")
public class TransactionResult extends BaseResponse {

    @XStreamAlias("paymentStatus")
    public TransactionStatus paymentStatus;

    @XStreamAlias("reason")
    public String reason;

    @XStreamAlias("blikAMList")
    public List<BlikAm> blikAmList;

    @XStreamAlias("confirmation")
    public ConfirmationState confirmation;

    public ConfirmationState getConfirmation() {
        return confirmation;
    }

    public List<BlikAm> getBlikAmList() {
        return blikAmList;
    }

    public TransactionStatus getPaymentStatus() {
        return paymentStatus;
    }

    public String getReason() {
        return reason;
    }
}
