package app.net.request;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import app.network.proto.Response2;
import app.proto.nano.Messages;

/**
 * Remote configuration (JSON text) of the app, the reply to PackageNameRequest.
 */
public class NameResponse extends Response2 {

    private String value = "";

    @Override
    public void parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        value = MessageNano.mergeFrom(new Messages.Title(), data).text;
    }

    public String getName() {
        return value;
    }
}
