/*
 * Request variant that sends JSON. It keeps BaseRequest's fields and SDK headers but writes the
 * parameter map as a JSON object and declares JSON for both content type and accept.
 */
package app.payment.model.message;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import pl.teldator.autopay.sdk.model.APConfig;

public class JsonRequest extends BaseRequest {

    public JsonRequest(@NonNull final APConfig config,
                       @NonNull final String path) {
        super(config, path);
    }

    @Override
    public void encodeParams(@NonNull final Map<String, String> params) throws UnsupportedEncodingException {
        // The body is the map serialized as one JSON object with no URL-encoding; for example,
        // {Currencies=EUR} becomes {"Currencies":"EUR"}.
        final JSONObject json = new JSONObject(params);
        super.body = json.toString();
    }

    @Override
    public LinkedHashMap<String, String> getHeaders() {
        return new LinkedHashMap<String, String>() {{
            put(BM_HEADER, "pay-bm");
            put(CONTENT_TYPE_HEADER, "application/json");
            put(ACCEPT_HEADER, "application/json");
        }};
    }

}
