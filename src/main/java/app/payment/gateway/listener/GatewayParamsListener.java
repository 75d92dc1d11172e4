/*
 * Callback handed an APGateway together with its string-to-string parameter map.
 */
package app.payment.gateway.listener;

import java.util.Map;

import pl.teldator.autopay.sdk.model.gateway.items.APGateway;

public interface GatewayParamsListener {

    void onParamsReady(APGateway gateway, Map<String, String> gatewayParams);
}
