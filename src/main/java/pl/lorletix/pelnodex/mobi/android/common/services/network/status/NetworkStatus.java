package pl.lorletix.pelnodex.mobi.android.common.services.network.status;

import app.net.message.ConnectionState;

/**
 * Connection state of the legacy network hub: PingService sets it from its pings, and every
 * response NetworkService receives shows the server is reachable.
 */
public final class NetworkStatus {
    private static volatile ConnectionState state = ConnectionState.UNKNOWN;

    private NetworkStatus() {
    }

    public static void setState(ConnectionState newState) {
        state = newState;
    }

    public static void notifyReceived() {
        setState(ConnectionState.CONNECTED);
    }
}
