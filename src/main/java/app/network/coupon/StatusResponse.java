/*
 * Reads one status integer from a server Index message; the setter lets callers replace it
 * afterwards.
 */
package app.network.coupon;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import app.net.message.ProtobufMessage;
import app.proto.messages2.ProtoMessages3;

public class StatusResponse extends ProtobufMessage {
    private static final long serialVersionUID = -3552484666977228595L;

    private int status;

    @Override
    public void parseFrom4(byte[] data)
            throws InvalidProtocolBufferNanoException {
        ProtoMessages3.Index pointList = ProtoMessages3.Index.parseFrom(data);
        // Before any parse or set, status stays 0.
        this.status = pointList.status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
