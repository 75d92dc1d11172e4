/*
 * Decodes a TypedValue2 protobuf into an int code and a message string. Both keep their defaults
 * of 0 and empty when the payload does not carry them. The message can also be set directly, and
 * hasMessage reports whether it is non-empty.
 */
package app.message;

import app.net.message.ProtobufMessage;
import app.proto.messages2.Messages12.TypedValue2;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

public class TextMessage2 extends ProtobufMessage
{
    private int code;
    private String message;

    public TextMessage2()
    {
        this.message = "";
        this.code = 0;
    }

    @Override
    public void parseFrom4(final byte[] bytes)
        throws InvalidProtocolBufferNanoException
    {
        final TypedValue2 response = TypedValue2.parseFrom(bytes);
        // Each field is copied only when present, so an absent kind keeps code 0 and an absent
        // name keeps the empty message.
        if (response.hasKind())
            this.code = response.getKind();
        if (response.hasName())
            this.message = response.getName();
    }

    public int getCode()
    {
        return this.code;
    }

    public String getMessage()
    {
        return this.message;
    }

    public boolean hasMessage()
    {
        // False for both null and empty, so it is safe to call after setMessage(null).
        return (this.message != null) && (this.message.equals("") == false);
    }

    public void setMessage(final String message)
    {
        this.message = message;
    }

    private static final long serialVersionUID = 1909073952711816965L;
}
