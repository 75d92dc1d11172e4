/*
 * Has the same shape as GamificationPoiExtraResponse but is read from a CacheTrimSpec and uses its
 * own PoiExtraStatusAlt enum with the same codes. OneTimeActionResponse builds it from the
 * bundle's trim section through the CacheTrimSpec constructor, and parseFrom decodes raw bytes
 * into the same fields. The status comes from pageSize, the operation from pageNumber, and the
 * text from the title when one is present.
 */
package app.message;

import app.message.GamificationSectionPoiRequest.GamificationOperationType;
import app.net.message.ProtobufMessage;
import app.proto.messages2.Messages12.CacheTrimSpec;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

public class GamificationPoiExtraResponseAlt extends ProtobufMessage {
    public static final String MESSAGE_NAME = "GamificationSectionPoiExtraResponse";
    private static final long serialVersionUID = 6553134558856522697L;

    private GamificationOperationType operationType = GamificationOperationType.UNKNOWN;
    /**
     * Defaults that survive when nothing is parsed: UNKNOWN status, UNKNOWN operation and an empty
     * text.
     */
    private PoiExtraStatusAlt status = PoiExtraStatusAlt.UNKNOWN;
    private String textMessage = "";

    @Override
    public void parseFrom(byte[] buffer) throws InvalidProtocolBufferNanoException {
        CacheTrimSpec trimSpec = CacheTrimSpec.parseFrom(buffer);
        // pageSize is mapped to the status and pageNumber to the operation. For example, pageSize
        // 1 gives FAIL and pageNumber 2 gives GIFT.
        this.status = PoiExtraStatusAlt.valueOf(trimSpec.pageSize);
        this.operationType = GamificationOperationType.valueOf(trimSpec.pageNumber);
        // A missing title leaves the text as it was, which is the empty string on a new instance.
        if (trimSpec.hasTitle()) {
            this.textMessage = trimSpec.getTitle();
        }
    }

    public GamificationOperationType getOperationType() {
        return this.operationType;
    }

    public PoiExtraStatusAlt getStatus() {
        return this.status;
    }

    public String getTextMessage() {
        return this.textMessage;
    }

    public void setOperationType(GamificationOperationType aOperationType) {
        this.operationType = aOperationType;
    }

    public void setStatus(PoiExtraStatusAlt aStatusType) {
        this.status = aStatusType;
    }

    public void setTextMessage(String aTextMessage) {
        this.textMessage = aTextMessage;
    }

    /**
     * Applies the same mapping as parseFrom, but to a message already decoded as part of a larger
     * bundle.
     */
    public GamificationPoiExtraResponseAlt(CacheTrimSpec responseMessage) {
        this.status = PoiExtraStatusAlt.valueOf(responseMessage.pageSize);
        this.operationType = GamificationOperationType.valueOf(responseMessage.pageNumber);
        if (responseMessage.hasTitle()) {
            this.textMessage = responseMessage.getTitle();
        }
    }

    /**
     * Keeps the defaults so that a bundle without a trim section still yields a usable object.
     */
    public GamificationPoiExtraResponseAlt() {
    }

    public enum PoiExtraStatusAlt {
        OK(0),
        FAIL(1),
        FINISHED(2),
        UNKNOWN(-99);
        
        private final int value;

        private PoiExtraStatusAlt(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        /**
         * Matches by code and returns UNKNOWN for any code outside 0, 1 and 2.
         */
        public static PoiExtraStatusAlt valueOf(int status) {
            for (PoiExtraStatusAlt o : values()) {
                if (o.value == status) {
                    return o;
                }
            }
            return UNKNOWN;
        }
    }
}
