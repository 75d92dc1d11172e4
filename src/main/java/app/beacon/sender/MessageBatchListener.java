package app.beacon.sender;

import app.beacon.model.ExtendedBeacon;

import java.util.List;

/**
 * Lifecycle callbacks for a batch of beacon messages, each receiving the affected list.
 */
public interface MessageBatchListener {

    void onMessagesQueued(List<ExtendedBeacon> messages);

    void onMessagesSent(List<ExtendedBeacon> messages);

    void onMessagesFailed(List<ExtendedBeacon> messages);

    void onMessagesDropped(List<ExtendedBeacon> messages);
}
