/*
 * Parses the gateway list JSON into a response. serviceID and messageID go to the inherited
 * fields, and each element of gatewayList becomes an APGateway, kept in array order.
 */
package app.payment.model.gateway;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.payment.model.message.ResultResponse;

import pl.teldator.autopay.sdk.model.gateway.items.APGateway;

public class GatewayListResponse extends ResultResponse {

    public List<APGateway> gateways;

    public GatewayListResponse(final String json) throws JSONException {
        final JSONObject jsonObject = new JSONObject(json);
        // getString and getJSONArray throw JSONException when a key is missing, so one absent
        // field fails the whole parse; an empty gatewayList yields an empty list.
        serviceId = jsonObject.getString("serviceID");
        messageId = jsonObject.getString("messageID");
        gateways = new ArrayList<>();
        final JSONArray gatewayListJsonArray = jsonObject.getJSONArray("gatewayList");
        for (int i = 0; i < gatewayListJsonArray.length(); i += 1) {
            gateways.add(new APGateway(gatewayListJsonArray.getJSONObject(i)));
        }
    }

    public List<APGateway> getGateways() {
        return gateways;
    }

}
