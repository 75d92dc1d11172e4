/*
 * Callback that receives the gateway list on success, with errors reported through the inherited
 * onError.
 */
package app.payment.callback;

import java.util.List;

import pl.teldator.autopay.sdk.model.gateway.items.APGateway;

public interface GatewayListCallback extends PaymentCallback {

    void onGateways(List<APGateway> gateways);

}
