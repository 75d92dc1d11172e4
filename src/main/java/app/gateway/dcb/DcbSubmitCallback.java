package app.gateway.dcb;

import java.util.Map;

import pl.teldator.autopay.sdk.model.gateway.items.APGateway;

/**
 * Has the same shape as SubmitCallback but is a separate type. DcbView.setCallback accepts only
 * this one.
 */
public interface DcbSubmitCallback {

	/**
	 * Submit callback - start transaction
	 * @param gateway selected gateway
	 * @param params params from form
	 */
	void submit(APGateway gateway, Map<String, String> params);
}
