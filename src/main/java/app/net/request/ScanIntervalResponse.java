package app.net.request;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import app.network.proto.Response2;
import app.proto.nano.Messages;

/**
 * Scan interval the server asks for, the reply to a Wi-Fi sample batch.
 */
public class ScanIntervalResponse extends Response2 {

    private int value;

    @Override
    public void parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        value = MessageNano.mergeFrom(new Messages.Mode(), data).value;
    }

    public int getScanInterval() {
        return value;
    }
}
