/*
 * Reads a single count from a server Count message into a field that callers can read or override.
 */
package app.network.coupon;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import app.net.message.ProtobufMessage;
import app.proto.messages2.ProtoMessages3;

public class CountResponse extends ProtobufMessage {
    private static final long serialVersionUID = 8194204259937652782L;

    private int count;

    @Override
    public void parseFrom4(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // Only the count field is kept; the message variable name does not describe its type.
        ProtoMessages3.Count pointList = ProtoMessages3.Count.parseFrom(data);
        this.count = pointList.count;
    }

    public int getCount() {
        return count;
    }

    /**
     * Overwrites the parsed value; before any parse or set, the count is 0.
     */
    public void setCount(int status) {
        this.count = status;
    }
}
