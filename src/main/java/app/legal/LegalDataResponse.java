/*
 * Parses a legal-data JSON reply into gateway id, language, service model and a list of Regulation
 * objects. It also fills serviceId and messageId, which it inherits from ResultResponse.
 */
package app.legal;

import app.legal.regulation.Regulation;
import app.payment.model.message.ResultResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LegalDataResponse extends ResultResponse {

    public Long gatewayId;

    public String language;

    public List<Regulation> regulations;

    public String serviceModel;

    public LegalDataResponse(String json) throws JSONException {
        super();

        JSONObject jsonObject = new JSONObject(json);

        // Every key read here is required, because getLong, getString and getJSONArray throw
        // JSONException when a key is absent, so a partial reply fails the whole construction.
        gatewayId = jsonObject.getLong("gatewayID");
        serviceModel = jsonObject.getString("serviceModel");
        language = jsonObject.getString("language");
        serviceId = jsonObject.getString("serviceID");
        messageId = jsonObject.getString("messageID");
        regulations = new ArrayList<>();

        JSONArray regulationsJsonArray = jsonObject.getJSONArray("regulationList");
        for (int i = 0; i < regulationsJsonArray.length(); i++) {
            // Regulations keep the array's order. Each element must be a JSON object, and any
            // exception from Regulation's constructor propagates out of this one.
            regulations.add(new Regulation(regulationsJsonArray.getJSONObject(i)));
        }
    }

    public Long getGatewayId() {
        return gatewayId;
    }

    public String getLanguage() {
        return language;
    }

    public List<Regulation> getRegulations() {
        return regulations;
    }

    public String getServiceModel() {
        return serviceModel;
    }
}
