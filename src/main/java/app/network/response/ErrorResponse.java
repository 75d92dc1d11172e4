/*
 * Decodes a two-string error reply, taking the first string as the error type and the second as
 * the detail text.
 */
package app.network.response;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import app.net.message.ProtobufMessage;
import app.proto.messages.Messages2;

public class ErrorResponse extends ProtobufMessage {

    private String errorType;
    private String errorInfo;

    @Override
    public void parseFrom4(byte[] bytes) throws InvalidProtocolBufferNanoException {
        // Both strings come from one StringPair; before parsing, both fields are null.
        Messages2.StringPair proto = Messages2.StringPair.parseFrom(bytes);
        this.errorType = proto.getFirst();
        this.errorInfo = proto.getSecond();
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getErrorType() {
        return errorType;
    }

    /**
     * Setters let callers build or adjust an error without parsing bytes.
     */
    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }
}
