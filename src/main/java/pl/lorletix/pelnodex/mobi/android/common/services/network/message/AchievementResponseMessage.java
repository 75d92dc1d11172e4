package pl.lorletix.pelnodex.mobi.android.common.services.network.message;

import pl.lorletix.pelnodex.mobi.android.common.services.network.InboundMessage;
import pl.lorletix.pelnodex.mobi.android.common.services.network.MessageType;

/**
 * Acknowledgement of a request whose answer comes later through a ticket. Its body is empty: the
 * type is the request's, set by the receiving task, and the delay before polling defaults to 0.
 */
public class AchievementResponseMessage extends InboundMessage {
    private static final long serialVersionUID = 1L;

    private int ticketDelay;
    private MessageType messageType = MessageType.UNKNOWN;

    @Override
    public void parseFrom(byte[] data) {
    }

    /**
     * Seconds to wait before the first poll.
     */
    public int getTicketDelay() {
        return ticketDelay;
    }

    public MessageType getMessageType() {
        return messageType;
    }

    public void setMessageType(MessageType messageType) {
        this.messageType = messageType;
    }
}
