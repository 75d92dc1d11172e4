/*
 * XStream mapping for a transactionList element whose transactions child is read into a list of
 * Transaction objects exposed through one getter.
 */
package app.transaction;

import app.payment.model.message.BaseResponse;
import app.payment.model2.Transaction;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("transactionList")
public class TransactionListResponse extends BaseResponse {

    @XStreamAlias("transactions")
    public ArrayList<Transaction> transactions;

    public ArrayList<Transaction> getTransactions() {
        return transactions;
    }

}
