/*
 * Completes a GatewayListRequest once Google Pay regulations are loaded. On success it hands the
 * regulations to APGooglePayView for that request, and on error it hands null. In both cases it
 * then calls the request's postDeliver, so the gateway list is delivered either way.
 */
package app.payment;

import java.util.List;

import pl.teldator.autopay.sdk.views.googlepay.APGooglePayView;

import app.payment.callback.ItemListCallback;
import app.payment.model.PaymentError;
import app.legal.regulation.Regulation;

public class GooglePayCallback implements ItemListCallback {

    public final GatewayListRequest gateway;

    public GooglePayCallback(GatewayListRequest gatewayListRequest) {
        this.gateway = gatewayListRequest;
    }

    @Override
    public void onItems(List<Regulation> items) {
        APGooglePayView.setRegulations(gateway, items);
        gateway.postDeliver();
    }

    @Override
    public void onError(PaymentError error) {
        APGooglePayView.setRegulations(gateway, null);
        gateway.postDeliver();
    }

}
