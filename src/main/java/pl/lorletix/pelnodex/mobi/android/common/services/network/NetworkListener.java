package pl.lorletix.pelnodex.mobi.android.common.services.network;

/**
 * Observer of NetworkService: every response, failure and cached message of the service.
 */
public interface NetworkListener {

    void onMessageReceived(InboundMessage message, NetworkMessage request);

    void onMessageCache(InboundMessage message);

    default void onRequestFailed(NetworkMessage request) {
    }

    default void onMessageSent(NetworkMessage request) {
    }
}
