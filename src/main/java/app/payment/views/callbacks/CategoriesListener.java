package app.payment.views.callbacks;

import java.util.Map;

import pl.teldator.autopay.sdk.model.gateway.items.APGateway;

/**
 * What the gateway categories view reports: the gateway the user picked in each category, with the
 * card or BLIK data it needs, the kind of payment chosen, the end of a BLIK payment and back.
 */
public interface CategoriesListener {

    default void onBackClicked() {
    }

    void onBlikGatewayClicked(APGateway gateway, Map<String, String> tokenHash);

    void onBlikFinished();

    void onBankTransferGatewayClicked(APGateway gateway, Map<String, String> tokenHash);

    void onCardGatewayClicked(APGateway gateway, Map<String, String> tokenHash);

    void onPaymentMethodSelected(APGateway.GatewayType gatewayType);
}
