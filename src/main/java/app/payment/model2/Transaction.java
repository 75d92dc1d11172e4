/*
 * XStream-mapped record of a transaction element that binds each child, such as remoteID,
 * gatewayID and orderID, to a public field. Amount, currency and date stay raw strings; only
 * paymentStatus is converted into a TransactionStatus value.
 */
package app.payment.model2;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import app.payment.model.type.TransactionStatus;

@XStreamAlias("transaction")
public class Transaction {

    @XStreamAlias("paymentStatus")
    public TransactionStatus paymentStatus;

    @XStreamAlias("paymentStatusDetails")
    public String paymentStatusDetails;

    @XStreamAlias("remoteID")
    public String remoteId;

    @XStreamAlias("gatewayID")
    public String gatewayId;

    @XStreamAlias("orderID")
    public String orderId;

    @XStreamAlias("amount")
    public String amount;

    @XStreamAlias("currency")
    public String currency;

    @XStreamAlias("paymentDate")
    public String paymentDate;

    public TransactionStatus getPaymentStatus() {
        return paymentStatus;
    }
}
