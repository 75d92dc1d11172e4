/*
 * Builds the certificate API endpoint from the SDK configuration by choosing one of two base URLs
 * and appending a fixed path.
 */
package app.certificate;

import app.payment.model.type.Environment2;

import androidx.annotation.NonNull;

import pl.teldator.autopay.sdk.model.APConfig;

public class CertificateRequestUrl {
    public String url;
    public static final String CERT_API_PATH = "/certapi/get";

    public CertificateRequestUrl(@NonNull APConfig config) {
        // Production host when the configured environment names PROD, otherwise the acceptance host.
        url = ((config.getHashAlgorithm().contains(Environment2.PROD.toString())) ?
                CertApiEnvironment.PROD : CertApiEnvironment.DEV) + CERT_API_PATH;
    }

    public enum CertApiEnvironment {
        PROD("https://cert-api.example"),
        DEV("https://cert-api-accept.example");

        public final String baseUrl;

        CertApiEnvironment(final String baseUrl) {
            this.baseUrl = baseUrl;
        }

        @Override
        public @NonNull String toString() {
            return baseUrl;
        }
    }

    public String getUrl() {
        return url;
    }
}
