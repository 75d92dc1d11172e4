/*
 * Decodes a Priority protobuf and keeps its value as a raw int status code.
 */
package app.message;

import app.net.message.ProtobufMessage;
import app.proto.messages2.MessageTypes2.Priority;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

public class SavePhoneResponseMessage extends ProtobufMessage
{
    /**
     * Zero until parseFrom4 runs.
     */
    private int status;

    @Override
    public void parseFrom4(final byte[] bytes)
        throws InvalidProtocolBufferNanoException
    {
        final Priority response = Priority.parseFrom(bytes);
        // Stored as is; this class does not map the value onto ResponseStatus.
        this.status = response.value;
    }

    public int getStatus()
    {
        return this.status;
    }

    @Override
    public String toString()
    {
        return "SavePhoneResponseMessage [status=" + this.status + "]";
    }

    private static final long serialVersionUID = -7093804381094673955L;
}
