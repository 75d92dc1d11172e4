package pl.lorletix.pelnodex.mobi.android.common.services.network.message;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import app.proto.messages2.Messages12.ErrorInfo;
import pl.lorletix.pelnodex.mobi.android.common.services.network.InboundMessage;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkMessage;

/**
 * Error answer to a ticketed request: the type id of the request it belongs to, the error and
 * its text. Parsing never sets the request; the receiver links it.
 */
public class TicketErrorMessage extends InboundMessage {
    private static final long serialVersionUID = 1L;

    private int messageTypeId;
    private String errorCode;
    private String errorMessage;
    private NetworkMessage request;

    @Override
    public void parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        ErrorInfo error = ErrorInfo.parseFrom(data);
        messageTypeId = error.code;
        errorCode = error.name;
        errorMessage = error.getTag();
    }

    public int getMessageTypeId() {
        return messageTypeId;
    }

    public void setMessageTypeId(int messageTypeId) {
        this.messageTypeId = messageTypeId;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public NetworkMessage getRequest() {
        return request;
    }

    public void setRequest(NetworkMessage request) {
        this.request = request;
    }

    @Override
    public String toString() {
        return "TicketErrorMessage{messageTypeId=" + messageTypeId + ", errorCode='" + errorCode + "', errorMessage='" + errorMessage + "'}";
    }
}
