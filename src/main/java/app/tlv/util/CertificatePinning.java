/*
 * Certificate pinning for HTTPS responses, driven by one shared static list of pins.
 * setPinnedHashes fills that list from JSON through CertificateList; until it holds entries,
 * ApiClient sends nothing. After a connection is made, checkPins asks getTrustedChain to validate
 * the server chain against the platform trust store and hostname, then hashes each public key in
 * that chain and passes if any hash is in the list. Every problem surfaces as an SSLException or a
 * subclass, so callers need to catch only that one type.
 */
package app.tlv.util;

import android.net.http.X509TrustManagerExtensions;
import android.util.Base64;
import android.util.Log;

import app.certificate.CertificateList;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONException;

public class CertificatePinning {
    /**
     * The list is replaced as a whole by setPinnedHashes and read by checkPins and ApiClient; it
     * should be filled before any request is made.
     */
    public static List<String> pinnedHashes = new ArrayList<>();

    /**
     * Returns the chain that the platform validator builds from the server certificates, ending at
     * a trusted root, not the raw list that the server sent.
     */
    public static List<X509Certificate> getTrustedChain(HttpsURLConnection connection) throws SSLException, KeyStoreException, NoSuchAlgorithmException {
        Certificate[] serverCertificates = connection.getServerCertificates();
        X509Certificate[] chain = Arrays.copyOf(serverCertificates, serverCertificates.length, X509Certificate[].class);
        String hostname = connection.getURL().getHost();
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system default trust store.
            factory.init((KeyStore) null);
            X509TrustManager trustManager = null;
            TrustManager[] trustManagers = factory.getTrustManagers();
            int length = trustManagers.length;
            int i = 0;
            // Picks the first X509TrustManager that the factory returns.
            while (true) {
                if (i >= length) {
                    break;
                }
                TrustManager m = trustManagers[i];
                if (!(m instanceof X509TrustManager)) {
                    i++;
                } else {
                    trustManager = (X509TrustManager) m;
                    break;
                }
            }
            // The hostname is passed so the platform also applies its hostname-aware checks; a
            // CertificateException from validation is rethrown as SSLException.
            return new X509TrustManagerExtensions(trustManager).checkServerTrusted(chain, "RSA", hostname);
        } catch (CertificateException e) {
            throw new SSLException(e);
        }
    }

    /**
     * Expects the JSON that CertificateList.fromJson reads; on a parse error the list becomes
     * empty, and ApiClient then sends no requests.
     */
    public static void setPinnedHashes(String jsonArray) {
        try {
            pinnedHashes = CertificateList.fromJson(jsonArray).getPins();
        } catch (JSONException e) {
            Log.e("CertificatePinning", "Could not parse pinned hashes", e);
            pinnedHashes = new ArrayList<>();
        }
    }

    /**
     * Passes at the first certificate in the validated chain whose key pin is listed. If none
     * match, it throws SSLPeerUnverifiedException and lists every pin with its subject, so the
     * right value can be compared.
     */
    public static void checkPins(HttpsURLConnection connection) throws SSLException {
        StringBuilder certChain = new StringBuilder();
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            List<X509Certificate> trustedCerts = getTrustedChain(connection);
            for (Certificate trustedCert : trustedCerts) {
                byte[] publicKey = trustedCert.getPublicKey().getEncoded();
                digest.update(publicKey, 0, publicKey.length);
                // digest() also resets the digest, so each certificate is hashed on its own. Flag
                // 2 is Base64.NO_WRAP, which gives one unbroken line that matches the stored pin
                // strings.
                String pin = Base64.encodeToString(digest.digest(), 2);
                if (pinnedHashes.contains(pin)) {
                    return;
                }
                // Each line reads like "sha256/<pin> : CN=...", one per certificate checked.
                certChain.append("sha256/").append(pin).append(" : ").append(((X509Certificate) trustedCert).getSubjectDN().toString()).append("\n");
            }
            throw new SSLPeerUnverifiedException("Certificate pinning failure\n  Peer certificate chain:\n" + certChain);
        } catch (NoSuchAlgorithmException | KeyStoreException ex) {
            throw new SSLException(ex);
        }
    }
}
