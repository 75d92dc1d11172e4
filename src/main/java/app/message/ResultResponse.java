/*
 * Reads a Toggle protobuf into a success flag and a message string.
 */
package app.message;

import app.net.message.ProtobufMessage;
import app.proto.messages2.Messages12.Toggle;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

public class ResultResponse extends ProtobufMessage {
    private static final long serialVersionUID = 1420534342721834145L;
    /**
     * Both fields keep the Java defaults, false and null, until parseFrom runs.
     */
    private boolean success;
    private String message;

    @Override
    public void parseFrom(byte[] buffer) throws InvalidProtocolBufferNanoException {
        Toggle o = Toggle.parseFrom(buffer);

        // The success flag comes from enabled and the message from the toggle's value.
        success = o.enabled;
        message = o.getValue();


    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
