/*
 * Callback that receives a gateway together with a map of string data.
 */
package app.autopay.ui.card;

import java.util.Map;

import pl.teldator.autopay.sdk.model.gateway.items.APGateway;

public interface GatewayListener {
    void onGatewayResult(APGateway gateway, Map<String, String> data);
}
