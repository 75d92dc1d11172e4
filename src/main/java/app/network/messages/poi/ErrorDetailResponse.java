/*
 * Decodes a server error reply into an error type and message, choosing the protobuf layout by the
 * message type tied to this class. The points-of-interest variant gives both a type and a message;
 * the dashboard variant gives only a type. Any other type leaves the defaults UNKNOWN and an empty
 * message.
 */
package app.network.messages.poi;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import app.net.message.MessageType;
import app.net.message.ProtobufMessage;
import app.roadservice.model.ServerErrorType;
import app.proto.messages2.Messages2;
import app.proto.messages2.Messages6;

public class ErrorDetailResponse extends ProtobufMessage {
    private static final long serialVersionUID = -3102807653117488501L;

    /**
     * Defaults stand when a reply has no type, so callers see UNKNOWN rather than null.
     */
    private ServerErrorType errorType = ServerErrorType.UNKNOWN;
    private String errorMessage = "";

    @Override
    public void parseFrom4(byte[] bytes) throws InvalidProtocolBufferNanoException {
        // The switch key comes from this class, not from the bytes, so a subclass may map to a
        // different case.
        MessageType messageType = MessageType.valueOf(this.getClass());
        switch(messageType){
            case NEW_EXCEPTION_RESPONSE_MESSAGE_POIS:
                Messages6.Label2 label2 = Messages6.Label2.parseFromBytes(bytes);
                if(label2.hasType()){
                    this.errorType = ServerErrorType.valueOf(label2.getType());
                }
                // The message is copied even when no type was sent, so a reply with only a name
                // keeps UNKNOWN with that text.
                this.errorMessage = label2.getName();
                break;
            case NEW_EXCEPTION_RESPONSE_MESSAGE_DASHBOARD:
                Messages2.Labeled labeled = Messages2.Labeled.parseFromBytes(bytes);
                // The dashboard layout leaves errorMessage untouched, so it stays an empty string.
                if(labeled.hasType()) {
                    this.errorType = ServerErrorType.valueOf(labeled.getType());
                }
                break;
            default:
                break;
        }

    }

    public ServerErrorType getErrorType() {
        return errorType;
    }
}
