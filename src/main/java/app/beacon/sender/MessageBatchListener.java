package app.beacon.sender;

import app.beacon.model.ExtendedBeacon;

import java.util.List;

/**
 * Lifecycle callbacks for a batch of beacon messages, each receiving the affected list.
 */
public interface MessageBatchListener {

    /** The server answered a beacon samples request (NetworkService.onResponse). */
    void onMessagesQueued(List<ExtendedBeacon> messages);

    /** A beacon samples request could not be sent (NetworkService.onFail). */
    void onMessagesSent(List<ExtendedBeacon> messages);

    /** The server answered an advert beacons request. */
    void onMessagesFailed(List<ExtendedBeacon> messages);

    /** An advert beacons request could not be sent. */
    void onMessagesDropped(List<ExtendedBeacon> messages);
}
