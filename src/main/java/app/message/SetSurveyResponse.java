/*
 * Reads the code field of a SurveyStatus protobuf into an integer status.
 */
package app.message;

import app.net.message.ProtobufMessage;
import app.proto.messages2.Messages12.SurveyStatus;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

public class SetSurveyResponse extends ProtobufMessage {
    private static final long serialVersionUID = 65437298263746L;

    /**
     * Stays 0 until parseFrom runs or setStatus is called.
     */
    private int status;

    @Override
    public void parseFrom(byte[] buffer) throws InvalidProtocolBufferNanoException {
        // This local variable shadows the field, so the next line needs this.status to write the
        // field.
        SurveyStatus status = SurveyStatus.parseFrom(buffer);
        this.status = status.code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "SHSetSurveyResponseMessage{" +
                "status=" + status +
                '}';
    }
}
