package app.net.request;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import app.network.proto.Response2;
import app.proto.nano.Messages;

/**
 * Count of advert beacon samples the server took.
 */
public class CounterResponse extends Response2 {

    private int value;

    @Override
    public void parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        value = MessageNano.mergeFrom(new Messages.Priority(), data).level;
    }

    public int getCounter() {
        return value;
    }
}
