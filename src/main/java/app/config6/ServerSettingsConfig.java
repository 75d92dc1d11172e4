/*
 * Fills the server settings with literal addresses, a resource path, the enabled flag and a 120000
 * ms (two-minute) timeout. The values repeat ServerConfig's constants but are not linked to them.
 */
package app.config6;

import app.core.runtime.config.ServerConfig;

public class ServerSettingsConfig extends ServerConfig {

    @Override
    public void initialize(ServerSettings server) {
        server.setSecondaryAddress("http://mobi.navapp.example:8080");
        server.setPrimaryAddress("http://navapp.example");
        server.setResourcePath("/_app/other/parking/parking.json");
        server.setEnabled(true);
        server.setTimeoutMillis(120000);
    }
}
