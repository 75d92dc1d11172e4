package app.net.request;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import app.network.proto.Response2;
import app.proto.nano.Messages;

/**
 * Server time in milliseconds, the reply to a beacon sample batch.
 */
public class TimestampResponse extends Response2 {

    private long value;

    @Override
    public void parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        value = MessageNano.mergeFrom(new Messages.Timestamp(), data).millis;
    }

    public long getTimestamp() {
        return value;
    }
}
