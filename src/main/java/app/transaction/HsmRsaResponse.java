/*
 * XStream mapping for an hsmRsa element that holds the algorithm, the _algorithm value, an X.509
 * certificate, a key alias, a key and a timestamp, all as plain strings.
 */
package app.transaction;

import app.payment.model.message.BaseResponse;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("hsmRsa")
public class HsmRsaResponse extends BaseResponse {
    /**
     * Maps the element named _algorithm, which is kept separate from the algorithm element below.
     */
    @XStreamAlias("_algorithm")
    public String algorithmAlias;

    @XStreamAlias("algorithm")
    public String algorithm;

    @XStreamAlias("x509certificate")
    public String x509Certificate;

    @XStreamAlias("alias")
    public String alias;

    /**
     * The key element is stored in encryptedKey and exposed through getKey.
     */
    @XStreamAlias("key")
    public String encryptedKey;

    @XStreamAlias("timestamp")
    public String timestamp;

    public String getAlgorithmAlias() {
        return algorithmAlias;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public String getAlias() {
        return alias;
    }

    public String getKey() {
        return encryptedKey;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getX509Certificate() {
        return x509Certificate;
    }

}
