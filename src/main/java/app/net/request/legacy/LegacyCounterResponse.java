package app.net.request.legacy;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import app.network.proto.Response2;
import app.proto.nano.Messages;

/**
 * Count of analytics samples the server took (older SDK).
 */
public class LegacyCounterResponse extends Response2 {

    private int value;

    @Override
    public void parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        value = MessageNano.mergeFrom(new Messages.Priority(), data).level;
    }

    public int getCounter() {
        return value;
    }
}
