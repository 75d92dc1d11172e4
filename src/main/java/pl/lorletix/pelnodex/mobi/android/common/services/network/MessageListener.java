package pl.lorletix.pelnodex.mobi.android.common.services.network;

import pl.lorletix.pelnodex.mobi.android.common.services.network.message.TicketErrorMessage;

/**
 * Callbacks of one task of NetworkDispatcher, run on the thread of the task.
 */
public interface MessageListener {

    void onMessageReceived(InboundMessage message, NetworkMessage request);

    /**
     * A response that only carries a ticket: the real answer is polled later.
     */
    void onMessageKafkaReceived(InboundMessage message, NetworkMessage request);

    void onMessageTicketReceiving(NetworkMessage message);

    void onMessageFail(NetworkMessage request);

    void onMessageTicketError(TicketErrorMessage errorMessage);

    void onMessageCache(InboundMessage message);
}
