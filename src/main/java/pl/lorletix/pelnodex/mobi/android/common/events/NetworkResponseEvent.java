package pl.lorletix.pelnodex.mobi.android.common.events;

import pl.lorletix.pelnodex.mobi.android.common.services.network.InboundMessage;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkMessage;

/**
 * Bus event of the legacy NetworkService: a request got its response, or failed (no response).
 */
public class NetworkResponseEvent {

    public enum Status {
        RECEIVED,
        FAIL
    }

    private final Status status;
    private final NetworkMessage request;
    private final InboundMessage response;

    public NetworkResponseEvent(Status status, NetworkMessage request, InboundMessage response) {
        this.status = status;
        this.request = request;
        this.response = response;
    }

    public Status getStatus() {
        return status;
    }

    public NetworkMessage getRequest() {
        return request;
    }

    public InboundMessage getResponse() {
        return response;
    }
}
