/*
 * Holds one domain and its pin as a mutable pair, which CertificateList builds from parsed JSON.
 */
package app.certificate;

public class Certificate2 {
    public String domain;
    public String pin;

    public Certificate2(String domain, String pin) {
        this.domain = domain;
        this.pin = pin;
    }

    public String getDomain() {
        return this.domain;
    }

    public String getPin() {
        return this.pin;
    }
}
