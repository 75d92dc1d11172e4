/*
 * An immutable holder of a key alias, an algorithm and an encrypted value that serializes itself
 * to a JSON object string.
 */
package app.transaction;

import org.json.JSONException;
import org.json.JSONObject;

public class EncryptedKey {

    public final String keyAlias;
    public final String algorithm;
    public final String encryptedValue;

    public EncryptedKey(String keyAlias, String algorithm, String encryptedValue) {
        this.keyAlias = keyAlias;
        this.algorithm = algorithm;
        this.encryptedValue = encryptedValue;
    }

    public String toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("keyAlias", keyAlias);
            object.put("algorithm", algorithm);
            // The encrypted value goes under the JSON key "encrypted".
            object.put("encrypted", encryptedValue);
            return object.toString();
        } catch (JSONException e) {
            // A JSONException gives an empty string instead of propagating, so callers get no
            // exception from toJson.
            return "";
        }
    }
}
