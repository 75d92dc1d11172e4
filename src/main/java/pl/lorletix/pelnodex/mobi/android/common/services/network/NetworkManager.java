package pl.lorletix.pelnodex.mobi.android.common.services.network;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the last response the legacy network hub received for each request type, so views can
 * show it without asking the server again.
 */
public class NetworkManager {
    private static final NetworkManager instance = new NetworkManager();

    private final Map<MessageType, InboundMessage> responses = new HashMap<>();
    private final Map<MessageGroup, InboundMessage> models = new HashMap<>();

    public static NetworkManager getInstance() {
        return instance;
    }

    public synchronized void cache(InboundMessage response) {
        responses.put(MessageType.fromResponseClass(response.getClass()), response);
        models.put(MessageGroup.valueOf(response.getClass()), response);
    }

    /**
     * The last response to requests of the type, or null.
     */
    public synchronized InboundMessage getResponse(MessageType type) {
        return responses.get(type);
    }

    public synchronized InboundMessage getCachedModel(MessageGroup group) {
        return models.get(group);
    }
}
