/*
 * Decodes a response carrying two long identifiers, parsed from a TimeRange record whose start and
 * end values become the first and second id.
 */
package app.insurance.messages;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import app.net.message.ProtobufMessage;
import app.proto.messages2.Messages13.TimeRange;
public class IdPairMessage extends ProtobufMessage {

    /**
     * First identifier.
     */
    private long firstId;

    /**
     * Second identifier.
     */
    private long secondId;

    @Override
    public void parseFrom4(byte[] buffer) throws InvalidProtocolBufferNanoException {
        // Both ids stay 0 until this method runs, and a parse failure throws before either field
        // is assigned.
        TimeRange timeRange = TimeRange.parseFromBytes(buffer);

        firstId = timeRange.getStart();
        secondId = timeRange.getEnd();
    }

    public long getSecondId() {
        return secondId;
    }

    public long getFirstId() {
        return firstId;
    }

}
