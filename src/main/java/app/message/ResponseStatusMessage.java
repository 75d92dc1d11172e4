/*
 * Decodes a CacheWriteSpec protobuf into a ResponseStatus. The nested enum maps codes 0 and 1 to
 * OK and FAIL and turns every other code into UNKNOWN.
 */
package app.message;

import app.net.message.ProtobufMessage;
import app.proto.messages2.Messages12.CacheWriteSpec;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

public class ResponseStatusMessage extends ProtobufMessage
{
    private ResponseStatus status;

    /**
     * UNKNOWN until a payload is parsed.
     */
    public ResponseStatusMessage()
    {
        this.status = ResponseStatus.UNKNOWN;
    }

    @Override
    public void parseFrom4(final byte[] bytes)
        throws InvalidProtocolBufferNanoException
    {
        final CacheWriteSpec p = CacheWriteSpec.parseFrom(bytes);

        // pageNumber carries the status code: 0 gives OK, 1 gives FAIL, anything else gives
        // UNKNOWN.
        this.status = ResponseStatus.valueOf(p.pageNumber);
    }

    /**
     * Builds from an already decoded CacheWriteSpec with the same mapping as parseFrom4.
     */
    public ResponseStatusMessage(final CacheWriteSpec responseMessage)
    {
        this.status = ResponseStatus.valueOf(responseMessage.pageNumber);
    }

    public ResponseStatus getStatus()
    {
        return this.status;
    }

    public static enum ResponseStatus {
        OK(0),
        FAIL(1),
        /**
         * UNKNOWN's own code -99 also matches in valueOf, so a wire value of -99 and an unmatched
         * value both end up as UNKNOWN.
         */
        UNKNOWN(-99);

        private final int value;

        private ResponseStatus(final int value)
        {
            this.value = value;
        }

        public int getValue()
        {
            return this.value;
        }

        /**
         * Sits beside the enum's built-in valueOf(String) as an int lookup; an unmatched code such
         * as 7 returns UNKNOWN instead of throwing.
         */
        public static ResponseStatus valueOf(final int value)
        {
            for (final ResponseStatus status : values())
                if (status.getValue() == value)
                    return status;
            return ResponseStatus.UNKNOWN;
        }
    }

}
