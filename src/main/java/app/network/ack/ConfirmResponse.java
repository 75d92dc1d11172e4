/*
 * Checks that a server acknowledgement decodes as a Heartbeat message; the parsed value is not
 * stored, so malformed bytes raising the exception is its only effect.
 */
package app.network.ack;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import app.net.message.ProtobufMessage;
import app.proto.messages2.Records;

public class ConfirmResponse extends ProtobufMessage {
    private static final long serialVersionUID = -1018274160490842344L;

    @Override
    public void parseFrom4(byte[] data)
            throws InvalidProtocolBufferNanoException {
        Records.Heartbeat.parseFrom(data);
    }
}
