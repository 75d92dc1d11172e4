/*
 * Holds an error returned for a request. parseFrom reads an ErrorInfo protobuf into a numeric
 * code, an error type and a message. The ProtobufRequest that caused the error can be attached
 * through setRequest so that toString includes it.
 */
package app.message;

import app.net.message.ProtobufMessage;
import app.net.message.ProtobufRequest;
import app.proto.messages2.Messages12.ErrorInfo;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

public class TicketErrorResponse extends ProtobufMessage {
    private static final long serialVersionUID = -3838322473002883146L;

    private String errorType;
    private String errorMessage;
    private int messageCode;

    /**
     * Never set by parseFrom, so it stays null unless setRequest is called.
     */
    private ProtobufRequest request;

    public void setMessageCode(int messageCode) {
        this.messageCode = messageCode;
    }

    @Override
    public void parseFrom(byte[] buffer) throws InvalidProtocolBufferNanoException {
        ErrorInfo aResponseModel = ErrorInfo.parseFrom(buffer);
        // code maps to messageCode, name maps to errorType and the tag maps to errorMessage. A
        // later setter call overwrites any of these.
        messageCode = aResponseModel.code;
        errorType = aResponseModel.name;
        errorMessage = aResponseModel.getTag();
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getErrorType() {
        return errorType;
    }

    @Override
    public String toString() {
        // Includes the attached request, printed as null when none was set.
        return "TicketResponseErrorMessage{messageCode=" + this.messageCode + ", errorType='" + this.errorType + '\'' + ", errorMessage='" + this.errorMessage + '\'' + ", request=" + this.request + '}';
    }

    public ProtobufRequest getRequest() {
        return this.request;
    }

    public int getMessageCode() {
        return this.messageCode;
    }

    public void setErrorMessage(String aErrorMessage) {
        this.errorMessage = aErrorMessage;
    }

    public void setErrorType(String aErrorType) {
        this.errorType = aErrorType;
    }

    public void setRequest(ProtobufRequest aRequest) {
        this.request = aRequest;
    }
}
