package app.net.request;

import java.util.ArrayList;
import java.util.List;

import com.google.protobuf.nano.MessageNano;

import app.network.proto.Request2;
import app.proto.nano.Messages;

/**
 * A batch of Wi-Fi samples, one Observation each (WIFI_SAMPLE_REQUEST).
 */
public class MessagesRequest extends Request2 {

    private final List<Messages.Observation> messages;

    public MessagesRequest(List<Messages.Observation> messages) {
        this.messages = new ArrayList<>(messages);
    }

    @Override
    public MessageNano toProto() {
        Messages.ObservationList list = new Messages.ObservationList();
        list.items = messages.toArray(new Messages.Observation[0]);
        return list;
    }
}
