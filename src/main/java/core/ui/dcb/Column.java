package core.ui.dcb;

import java.util.HashMap;

import app.gateway.dcb.DcbView;
import pl.teldator.autopay.sdk.model.APTransactionData;

/**
 * The parameters of a carrier-billing (DCB) payment: the chosen gateway's id and the phone number
 * entered in the view.
 */
public class Column extends HashMap<String, String> {

    public Column(DcbView view) {
        put(APTransactionData.GATEWAY_ID_KEY, Long.toString(DcbView.getGateway(view).getGatewayId()));
        put(APTransactionData.MSISDN_KEY, DcbView.getMsisdn(view));
    }
}
