package pl.lorletix.pelnodex.mobi.android.common.services.network;

import java.io.IOException;
import java.io.Serializable;

/**
 * Message received from the server by the legacy network hub. NetworkDispatcher creates the class
 * that the received MessageType names and fills it from the frame's body.
 */
public abstract class InboundMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    public abstract void parseFrom(byte[] data) throws IOException;
}
