/*
 * A BaseConnection that uses the GET method.
 */
package app.tlv.util;

import java.io.IOException;

public class GetConnection extends BaseConnection {
    public GetConnection(String urlString) throws IOException {
        super(urlString);
        this.connection.setRequestMethod("GET");
    }
}
