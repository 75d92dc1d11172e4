/*
 * Callback that receives a list of Regulation items on success, with errors reported through
 * onError.
 */
package app.payment.callback;

import java.util.List;

import app.legal.regulation.Regulation;

public interface ItemListCallback extends PaymentCallback {

    void onItems(List<Regulation> items);

}
