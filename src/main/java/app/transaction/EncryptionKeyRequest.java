/*
 * A request for an encryption key whose URL is one of two card-service base URLs plus a fixed
 * path. The base URL is chosen by the same PROD substring test on the config as
 * CertificateRequestUrl uses.
 */
package app.transaction;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import app.payment.model.message.BaseRequest;
import app.payment.model.type.Environment2;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;

import pl.teldator.autopay.sdk.model.APConfig;

@XStreamAlias("hsmRsa")
public class EncryptionKeyRequest extends BaseRequest {

    public static final String ENCRYPTION_KEY_PATH = "/get_encryption_key";

    public EncryptionKeyRequest(@NonNull APConfig config) {
        super((config.getHashAlgorithm().contains(Environment2.PROD.toString()) ? HsmEnvironment.PROD : HsmEnvironment.DEV) + ENCRYPTION_KEY_PATH);
    }

    @Override
    public LinkedHashMap<String, String> getHeaders() {
        // Returns null rather than an empty map, so callers of getHeaders must handle null.
        return null;
    }

    public enum HsmEnvironment {
        PROD("https://cards.example"),
        DEV("https://cards-accept.example");

        public final String baseUrl;

        HsmEnvironment(final String baseUrl) {
            this.baseUrl = baseUrl;
        }

        @Override
        public @NonNull String toString() {
            return baseUrl;
        }
    }
}
