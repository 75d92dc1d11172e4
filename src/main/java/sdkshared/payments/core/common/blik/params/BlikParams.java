package sdkshared.payments.core.common.blik.params;

import java.util.HashMap;

import pl.teldator.autopay.sdk.model.APTransactionData;
import pl.teldator.autopay.sdk.views.blik.APBlikView;

/**
 * The transaction params of a BLIK payment: the code typed into the view and the chosen gateway.
 */
public class BlikParams extends HashMap<String, String> {

    public BlikParams(final APBlikView view) {
        put(APTransactionData.AUTHORIZATION_CODE_KEY, APBlikView.codeViewOf(view).getCode());
        put(APTransactionData.GATEWAY_ID_KEY, Integer.toString(APBlikView.gatewayOf(view).gatewayId));
    }
}
