package pl.lorletix.pelnodex.mobi.android.common.services.network;

/**
 * A response the server promised for later: NetworkService polls for it with TicketRequest until
 * it arrives or the ticket ages out.
 */
public class Ticket {
    public MessageType type;
    public long createdAt;
    public NetworkMessage request;
    public boolean received;
}
