package pl.lorletix.pelnodex.mobi.android.common.events;

import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkMessage;

/**
 * Bus event asking the legacy NetworkService to send a request at once.
 */
public class NetworkRequestEvent {
    private final NetworkMessage request;

    public NetworkRequestEvent(NetworkMessage request) {
        this.request = request;
    }

    public NetworkMessage getRequest() {
        return request;
    }
}
