/*
 * Base for the HTTPS connections in this package: the constructor opens an HttpsURLConnection for
 * the URL with 30-second connect and read timeouts and input enabled, and subclasses then set the
 * method or enable output.
 */
package app.tlv.util;

import java.io.IOException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public abstract class BaseConnection {
    public HttpsURLConnection connection;

    public BaseConnection(String urlString) throws IOException {
        // The cast throws ClassCastException when the URL does not open an HTTPS connection.
        this.connection = (HttpsURLConnection) new URL(urlString).openConnection();
        this.connection.setConnectTimeout(30000);
        this.connection.setReadTimeout(30000);
        this.connection.setDoInput(true);
    }
}
