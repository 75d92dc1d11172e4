package pl.lorletix.pelnodex.mobi.android.common.services.network.message;

import com.google.protobuf.nano.MessageNano;

import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.Header;

/**
 * Poll for the responses that tickets promised; the header alone says whose tickets they are.
 */
public class TicketRequest extends NetworkMessage {
    private static final long serialVersionUID = 1L;

    @Override
    public MessageNano createProtobufObject() {
        return new Header(this).createProtobufObject();
    }
}
