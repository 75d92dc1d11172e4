/*
 * Sends a signed POST request. The constructor enables output, and prepare signs the request with
 * RequestSigner, adds the headers and writes the body. When the request has headers, prepare
 * builds a MAC Authorization header: an HMAC over a newline-separated string made from the
 * timestamp, message id, method, path with query, host, port and SHA-256 body hash. The key and
 * algorithm come from the decoded credentials. The returned connection is not yet connected by
 * prepare itself, and the caller connects, reads and disconnects it.
 */
package app.tlv.util;

import android.util.Base64;

import app.payment.model.message.BaseRequest;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;

public class PostConnection extends BaseConnection {
    public PostConnection(String urlString) throws IOException {
        super(urlString);
        this.connection.setDoOutput(true);
    }

    /**
     * Without headers on the request, no Authorization header is added and only the body is
     * written.
     */
    public HttpsURLConnection prepare(BaseRequest request) throws IOException, InvalidKeyException, NoSuchAlgorithmException {
        if (request.getHeaders() != null) {
            Map headers = request.getHeaders();
            RequestSigner signer = new RequestSigner(request);
            // MAC authorization: the signature covers timestamp, nonce, method, path, host, port and body hash
            StringBuilder authorization = new StringBuilder()
                    .append("MAC id=\"").append(signer.credentials.accessToken).append("\"").append(",")
                    .append("ts=").append("\"").append(signer.request.getTimestamp()).append("\"").append(",")
                    .append("nonce=").append("\"").append(signer.request.getMessageId()).append("\"").append(",")
                    .append("mac=").append("\"");
            URL uri = signer.uri;
            String normalized = new StringBuilder()
                    .append(signer.request.getTimestamp()).append("\n")
                    .append(signer.request.getMessageId()).append("\n")
                    .append("POST").append("\n")
                    .append(uri.getPath()).append(uri.getQuery() != null ? "?" + uri.getQuery() : "").append("\n")
                    .append(uri.getHost()).append("\n")
                    .append(uri.getPort() > 0 ? uri.getPort() : "https".equals(uri.getProtocol()) ? 443 : 80).append("\n")
                    .append(signer.bodyHash).append("\n")
                    .toString();
            // Maps a credential name such as "hmac-sha-256" to the JCA name "HmacSHA256".
            String algorithm = RequestSigner.MAC_ALGORITHMS.get(signer.credentials.macAlgorithm);
            Mac mac = Mac.getInstance(algorithm);
            MacCredentials credentials = signer.credentials;
            // Rejects a missing or empty key before it is decoded.
            if (credentials.macKey == null || credentials.macKey.isEmpty()) {
                throw new IllegalArgumentException();
            }
            byte[] key = Base64.decode(credentials.macKey, Base64.DEFAULT);
            mac.init(new SecretKeySpec(key, algorithm));
            // Base64.DEFAULT adds a trailing newline, which trim() removes; the body hash is
            // repeated in ext.
            this.connection.addRequestProperty("Authorization", authorization
                    .append(Base64.encodeToString(mac.doFinal(normalized.getBytes(StandardCharsets.US_ASCII)), Base64.DEFAULT).trim())
                    .append("\"").append(",").append("ext=").append("\"").append(signer.bodyHash).append("\"")
                    .toString());
            // These headers are added after Authorization, with each value cast to String.
            for (String headerName : (Set<String>) headers.keySet()) {
                this.connection.addRequestProperty(headerName, (String) headers.get(headerName));
            }
        }
        if (request.getBody() != null) {
            String body = request.getBody();
            // Writes the body as UTF-8; try-with-resources closes the writer stack and the output
            // stream, which flushes the body.
            try (OutputStream out = this.connection.getOutputStream();
                 OutputStreamWriter writer = new OutputStreamWriter(out, StandardCharsets.UTF_8);
                 BufferedWriter w = new BufferedWriter(writer)) {
                w.write(body);
            }
        }
        return this.connection;
    }
}
