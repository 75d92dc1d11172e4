/*
 * Builds the JSON request for the gateway list. The base constructor sets the path and the signing
 * data, and this constructor then stores the configured currencies and turns the SDK header map
 * into the JSON body.
 */
package app.payment.model.gateway;

import app.tlv.util.RandomStrings;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.util.LinkedHashMap;

import app.payment.model.message.JsonRequest;

import pl.teldator.autopay.sdk.model.APConfig;

public final class GatewayListRequest extends JsonRequest {

    public static final String GATEWAYS_PATH = "/gatewaysList";
    public static final String CURRENCIES_KEY = "Currencies";

    public final String currency;

    public GatewayListRequest(@NonNull final APConfig config) throws UnsupportedEncodingException {
        super(config, GATEWAYS_PATH);
        this.currency = config.getCurrenciesCsv();
        // Must run after currency is assigned, because getSdkHeaders reads it; JsonRequest's
        // encodeParams writes the map into body as a JSON object.
        super.encodeParams(getSdkHeaders());
    }

    @Override
    public LinkedHashMap<String, String> getSdkHeaders() {
        final LinkedHashMap<String, String> map = super.getSdkHeaders();
        // A fresh alphanumeric id is generated on every call, so it differs from the messageId
        // field and from the id produced by any earlier call.
        map.put(MESSAGE_ID_HEADER, RandomStrings.randomAlphanumeric());
        map.put(CURRENCIES_KEY, currency);

        return map;
    }

}
