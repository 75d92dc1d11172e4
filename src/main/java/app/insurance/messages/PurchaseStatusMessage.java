/*
 * Decodes the status of an insurance purchase from an Item record: its kind is mapped through
 * ErrorCode.valueOf to the status, and its rank becomes the numeric error code.
 */
package app.insurance.messages;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import app.net.message.ProtobufMessage;
import app.proto.messages2.Messages13.Item;
public class PurchaseStatusMessage extends ProtobufMessage {

    private static final long serialVersionUID = 4569811444889475869L;

    /**
     * Error code.
     */
    private int errorCode = 0;
    /**
     * Insurance offer status.
     */
    private ErrorCode status;

    @Override
    public void parseFrom4(byte[] buffer) throws InvalidProtocolBufferNanoException {
        // Until this runs, status is null and errorCode is 0.
        Item item = Item.parseFrom(buffer);

        status = ErrorCode.valueOf(item.kind);
        errorCode = item.getRank();
    }

    public int getErrorCode() {
        return errorCode;
    }

    public ErrorCode getStatus() {
        return status;
    }
}
