package pl.lorletix.pelnodex.mobi.android.common.services.network.message;

import com.google.protobuf.nano.MessageNano;

import app.gps.model.Header;
import pl.lorletix.pelnodex.mobi.android.common.services.network.MessageGroup;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkMessage;

/**
 * Poll for the responses that tickets promised; the header alone says whose tickets they are.
 * Tickets come for the group-2 (Kafka) requests of MessageGroup, so the poll carries their header.
 */
public class TicketRequest extends NetworkMessage {
    private static final long serialVersionUID = 1L;

    @Override
    public MessageNano createProtobufObject() {
        return new Header(MessageGroup.PUSH_SENSOR_DATA.getMessageGroup()).createHeader();
    }
}
