package app.gateway.callbacks;

import java.util.Map;

import pl.teldator.autopay.sdk.model.gateway.items.APGateway;

/**
 * Receives the chosen gateway and the form params map when a transaction is started.
 */
public interface SubmitCallback {

	/**
	 * Submit callback - start transaction
	 * @param gateway selected gateway
	 * @param params params from form
	 */
	void submit(APGateway gateway, Map<String, String> params);
}
