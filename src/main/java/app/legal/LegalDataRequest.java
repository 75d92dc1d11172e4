/*
 * Builds a JSON request to the legal-data path that adds a random message id, an upper-cased
 * language and a gateway id to the SDK's base headers.
 */
package app.legal;

import app.payment.model.message.JsonRequest;
import app.tlv.util.RandomStrings;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.util.LinkedHashMap;

import pl.teldator.autopay.sdk.model.APConfig;

public class LegalDataRequest extends JsonRequest {
    public int gatewayId;
    public static final String GATEWAY_ID_PARAM = "GatewayID";
    public String language;
    public static final String LANGUAGE_PARAM = "Language";
    public static final String LEGAL_DATA_PATH = "/legalData";

    public LegalDataRequest(@NonNull APConfig config, int gatewayId, String language) throws UnsupportedEncodingException {
        super(config, LEGAL_DATA_PATH);
        this.gatewayId = gatewayId;
        this.language = language;
        // encodeParams runs only after both fields are assigned because the overridden
        // getSdkHeaders reads them, and a null language would throw in toUpperCase.
        encodeParams(getSdkHeaders());
    }

    @Override
    public LinkedHashMap<String, String> getSdkHeaders() {
        LinkedHashMap<String, String> map = super.getSdkHeaders();
        // Every call generates a fresh random MessageID, so calling getSdkHeaders twice gives
        // different ids.
        map.put("MessageID", RandomStrings.randomAlphanumeric());
        // The language is upper-cased, e.g. "pl" becomes "PL", and gatewayId is written as a plain
        // decimal string.
        map.put(LANGUAGE_PARAM, this.language.toUpperCase());
        map.put(GATEWAY_ID_PARAM, String.format("%d", gatewayId));
        return map;
    }
}
