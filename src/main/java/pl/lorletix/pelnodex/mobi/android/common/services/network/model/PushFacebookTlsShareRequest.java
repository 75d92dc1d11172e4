/*
 * Requests a Facebook share push for an email address, sent with the SOCKET_KAFKA communication
 * type set in its constructor.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import com.google.protobuf.Message;

import pl.lorletix.protocol.messages.RequestMessages;
import pl.lorletix.pelnodex.mobi.android.common.services.network.CommunicationType;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkMessage;
import app.device.Clock2;

public class PushFacebookTlsShareRequest extends NetworkMessage {
    private static final long serialVersionUID = 6959750378670350391L;

    private String email;

    public PushFacebookTlsShareRequest(String email) {
        this.email = email;
        setCommunicationType(CommunicationType.SOCKET_KAFKA);
    }

    @Override
    public Message createProtobufObject() {
        RequestMessages.PushFacebookTlsShareRequestProto.Builder builder = RequestMessages.PushFacebookTlsShareRequestProto.newBuilder();
        builder.setHeader((RequestMessages.HeaderProto) new Header(this).createProtobufObject());
        builder.setEmail(email);
        // The timestamp is taken from the server clock each time the proto is built, not when the
        // request was constructed.
        builder.setTimestamp(Clock2.getServerTime());
        return builder.build();
    }
}
