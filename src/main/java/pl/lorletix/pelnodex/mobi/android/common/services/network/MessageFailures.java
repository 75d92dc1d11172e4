package pl.lorletix.pelnodex.mobi.android.common.services.network;

import java.util.EnumMap;
import java.util.Map;

/**
 * Count of failed requests per message type.
 */
public final class MessageFailures {
    private static final Map<MessageType, Integer> failures = new EnumMap<>(MessageType.class);

    private MessageFailures() {
    }

    public static synchronized void register(MessageType type) {
        Integer count = failures.get(type);
        failures.put(type, count == null ? 1 : count + 1);
    }
}
