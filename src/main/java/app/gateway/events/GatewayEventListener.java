package app.gateway.events;

import java.util.Map;

import pl.teldator.autopay.sdk.model.gateway.items.APGateway;

/**
 * Select, confirm and retry each carry the gateway plus extra params. Cancel carries nothing, and
 * fail carries only a gateway type, which may not apply.
 */
public interface GatewayEventListener {

	/**
	 * Called if user selects any gateway in grid
	 *
	 * @param gateway    selected gateway object
	 */
	void onSelect(APGateway gateway, Map<String, String> additionalParams);

	/**
	 * Called when user successfully confirm payment method
	 *
	 * @param selectedGateway   selected gateway object
	 */
	void onConfirm(APGateway selectedGateway, Map<String, String> additionalParams);

	/**
	 * Called if user cancel payment process
	 */
	void onCancel();

	/**
	 * Called when user clicked retry payment button
	 *
	 * @param selectedGateway    selected gateway object on failed screen
	 */
	void onRetry(APGateway selectedGateway, Map<String, String> additionalParams);

	/**
	 * Called when SDK throwing an exception
	 *
	 * @param gatewayType   selected gateway type (if applicable)
	 */
	void onFail(APGateway.GatewayType gatewayType);
}
