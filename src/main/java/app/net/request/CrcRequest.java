package app.net.request;

import com.google.protobuf.nano.MessageNano;

import app.network.proto.Request2;
import app.proto.nano.Messages;

/**
 * Asks for the partner beacon list; crc is the checksum of the list held, so the server can tell
 * whether it changed (PARTNER_BEACONS_REQUEST).
 */
public class CrcRequest extends Request2 {

    private final int crc;

    public CrcRequest(int crc) {
        this.crc = crc;
    }

    @Override
    public MessageNano toProto() {
        Messages.Mode message = new Messages.Mode();
        message.value = crc;
        return message;
    }
}
