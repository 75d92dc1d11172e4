package app.net.request;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import app.network.proto.Response2;
import app.proto.nano.Messages;

/**
 * Advert campaigns, each a group of beacon identifiers; stored raw and parsed again by DataRepository.
 */
public class BeaconsResponse extends Response2 {

    private Messages.Group[] value = new Messages.Group[0];

    @Override
    public void parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        value = MessageNano.mergeFrom(new Messages.Groups(), data).groups;
    }

    public Messages.Group[] getAdvertCampaiagns() {
        return value;
    }
}
