/*
 * Holds the outcome of a gamification POI extra operation read from a CacheReadSpec: a status, an
 * operation type and an optional text. It is filled either by parseFrom on raw bytes or by the
 * constructor that takes an already parsed CacheReadSpec, which is the path OneTimeActionResponse
 * uses. Both paths map the same fields in the same way. Numeric codes become enum constants
 * through lookups that fall back to UNKNOWN.
 */
package app.message;

import app.message.GamificationSectionPoiRequest.GamificationOperationType;
import app.net.message.ProtobufMessage;
import app.proto.messages2.Messages12.CacheReadSpec;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

public class GamificationPoiExtraResponse extends ProtobufMessage {
    public static final String MESSAGE_NAME = "GamificationSectionPoiExtraResponse";
    private static final long serialVersionUID = 6553134558856522697L;

    private GamificationOperationType operationType = GamificationOperationType.UNKNOWN;
    /**
     * These are the values used when nothing has been parsed: UNKNOWN status, UNKNOWN operation
     * and an empty text.
     */
    private PoiExtraStatus status = PoiExtraStatus.UNKNOWN;
    private String textMessage = "";

    @Override
    public void parseFrom(byte[] buffer) throws InvalidProtocolBufferNanoException {
        CacheReadSpec readSpec = CacheReadSpec.parseFrom(buffer);
        // pageSize carries the status code and pageNumber the operation code. For example,
        // pageSize 2 gives FINISHED and pageNumber 1 gives POINT.
        this.status = PoiExtraStatus.valueOf(readSpec.pageSize);
        this.operationType = GamificationOperationType.valueOf(readSpec.pageNumber);
        // Without a title the text keeps its previous value, which is the empty string on a fresh
        // instance.
        if (readSpec.hasTitle()) {
            this.textMessage = readSpec.getTitle();
        }
    }

    public GamificationOperationType getOperationType() {
        return this.operationType;
    }

    public PoiExtraStatus getStatus() {
        return this.status;
    }

    public String getTextMessage() {
        return this.textMessage;
    }

    public void setOperationType(GamificationOperationType aOperationType) {
        this.operationType = aOperationType;
    }

    public void setStatus(PoiExtraStatus aStatusType) {
        this.status = aStatusType;
    }

    public void setTextMessage(String aTextMessage) {
        this.textMessage = aTextMessage;
    }

    public GamificationPoiExtraResponse(CacheReadSpec responseMessage) {
        this.operationType = GamificationOperationType.valueOf(responseMessage.pageNumber);
        this.status = PoiExtraStatus.valueOf(responseMessage.pageSize);
        if (responseMessage.hasTitle()) {
            this.textMessage = responseMessage.getTitle();
        }
    }

    /**
     * Leaves the field defaults in place: UNKNOWN status, UNKNOWN operation and an empty text.
     */
    public GamificationPoiExtraResponse() {
    }

    public enum PoiExtraStatus {
        OK(0),
        FAIL(1),
        FINISHED(2),
        UNKNOWN(-99);
        
        private final int value;

        private PoiExtraStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        /**
         * Does a linear search over the constants by code. Any unmatched code, such as 5, falls
         * back to UNKNOWN, and -99 matches UNKNOWN directly.
         */
        public static PoiExtraStatus valueOf(int status) {
            for (PoiExtraStatus o : values()) {
                if (o.value == status) {
                    return o;
                }
            }
            return UNKNOWN;
        }
    }
}
