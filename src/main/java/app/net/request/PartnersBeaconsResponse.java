package app.net.request;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import app.network.proto.Response2;
import app.proto.nano.Messages;

/**
 * Partners and their beacon identifiers, one Item per partner (Item name is the partner name).
 */
public class PartnersBeaconsResponse extends Response2 {

    private Messages.Item[] value = new Messages.Item[0];

    @Override
    public void parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        value = MessageNano.mergeFrom(new Messages.Section(), data).blocks;
    }

    public Messages.Item[] getPartners() {
        return value;
    }
}
