/*
 * Prepares what PostConnection needs to sign a request. The constructor parses the service key
 * into a URL, decodes the credentials, and hashes the body to lowercase hex with SHA-256. The
 * static map converts credential algorithm names to JCA Mac names.
 */
package app.tlv.util;

import android.util.Base64;

import app.payment.model.message.BaseRequest;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestSigner {

    /**
     * Only these four names resolve; for any other name the map lookup returns null.
     */
    public static final Map<String, String> MAC_ALGORITHMS = new HashMap<String, String>() {
        {
            put("hmac-sha-1", "HmacSHA1");
            put("hmac-sha-256", "HmacSHA256");
            put("hmac-sha-384", "HmacSHA384");
            put("hmac-sha-512", "HmacSHA512");
        }
    };
    public final String bodyHash;
    public final MacCredentials credentials;
    public final BaseRequest request;
    public final URL uri;

    /**
     * Throws MalformedURLException when the service key is not a valid URL. bodyHash stays null
     * when the request has no body.
     */
    public RequestSigner(BaseRequest request) throws MalformedURLException, NoSuchAlgorithmException {
        this.request = request;
        this.uri = new URL(request.getServiceKey());
        this.credentials = parseCredentials(request.getSdkVersion());
        this.bodyHash = request.getBody() == null ? null : toHex(MessageDigest.getInstance("SHA-256").digest(request.getBody().getBytes(Charset.forName("UTF-8"))));
    }

    /**
     * The getSdkVersion() value is decoded as Base64 JSON. All four keys are required, and a
     * missing key or invalid JSON becomes IllegalArgumentException.
     */
    public final MacCredentials parseCredentials(String macCredentials) {
        String json = new String(Base64.decode(macCredentials, Base64.DEFAULT));
        try {
            JSONObject jsonObject = new JSONObject(json);
            return new MacCredentials(jsonObject.getString("access_token"), jsonObject.getString("token_type"), jsonObject.getString("mac_key"), jsonObject.getString("mac_algorithm"));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid MAC credentials", e);
        }
    }

    /**
     * Each byte becomes two lowercase hex digits; for example, byte -1 becomes 255, written "ff",
     * and byte 10 becomes "0a".
     */
    public final String toHex(byte[] buf) {
        StringBuilder result = new StringBuilder();
        for (byte b : buf) {
            int unsignedByte = b & 255;
            if (unsignedByte < 16) {
                result.append("0");
            }
            result.append(Integer.toHexString(unsignedByte));
        }
        return result.toString();
    }
}
