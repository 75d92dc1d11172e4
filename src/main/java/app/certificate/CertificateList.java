/*
 * Parses a JSON document whose certificates array holds objects with domain and pin strings into
 * Certificate2 entries. It exposes them either as the full list or as the pins alone. fromJson is
 * the only parsing path, and getPins walks the stored list in order.
 */
package app.certificate;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CertificateList {
    public static final String CERTIFICATES_KEY = "certificates";
    public static final String PIN_KEY = "pin";
    public static final String DOMAIN_KEY = "domain";
    public List<Certificate2> certificates;

    public CertificateList(List<Certificate2> certificates) {
        this.certificates = certificates;
    }

    public static CertificateList fromJson(String json) throws JSONException {
        List<Certificate2> certList = new ArrayList<>();

        JSONObject jsonObject = new JSONObject(json);
        // getJSONArray throws JSONException when the certificates key is missing or is not an
        // array, so such a document fails instead of giving an empty list.
        JSONArray certificatesArray = jsonObject.getJSONArray(CERTIFICATES_KEY);
        for (int i = 0; i < certificatesArray.length(); i++) {
            // Each element must be an object with both keys, since a missing key throws
            // JSONException and aborts the whole parse.
            String domain = certificatesArray.getJSONObject(i).getString(DOMAIN_KEY);
            String pin = certificatesArray.getJSONObject(i).getString(PIN_KEY);
            certList.add(new Certificate2(domain, pin));
        }

        return new CertificateList(certList);
    }

    public List<Certificate2> getCertificates() {
        return certificates;
    }

    /**
     * Pins keep list order and duplicates, and an empty certificate list gives an empty result.
     */
    public List<String> getPins() {
        List<String> result = new ArrayList<>();
        for (Certificate2 certificate: getCertificates()) {
            result.add(certificate.getPin());
        }
        return result;
    }
}
