/*
 * Response type whose parseFrom ignores the received bytes, so an instance carries no data beyond
 * what ProtobufMessage holds.
 */
package app.message;

import app.net.message.ProtobufMessage;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

public class EmptyAckResponse extends ProtobufMessage {
    private static final long serialVersionUID = -8318551620350224908L;

    @Override
    public void parseFrom(byte[] buffer) throws InvalidProtocolBufferNanoException {
    }
}
