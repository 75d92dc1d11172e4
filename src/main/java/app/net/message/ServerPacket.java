/*
 * Holder of final fields for a received payload, its message type, its size and a ticket delay;
 * the payload array is kept by reference.
 */
package app.net.message;

public class ServerPacket {
    public final byte[] payload;
    public final MessageType type;
    public final long size;
    public final int ticketDelay;
    
    public ServerPacket(byte[] payload, MessageType type, long size, int delay) {
        this.payload = payload;
        this.type = type;
        this.size = size;
        this.ticketDelay = delay;
    }
}
