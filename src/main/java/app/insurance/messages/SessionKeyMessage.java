/*
 * Decodes a response holding one session key: parseFrom4 reads a NameHolder record and keeps its
 * name as the key, which getSessionKey then returns.
 */
package app.insurance.messages;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import app.net.message.ProtobufMessage;
import app.proto.messages2.Messages13.NameHolder;
/**
 * Response message with a session key.
 */
public class SessionKeyMessage extends ProtobufMessage
{
    private static final long serialVersionUID = 2293694723256048436L;

    /**
     * Session key.
     */
    private String sessionKey;

    @Override
    public void parseFrom4(byte[] buffer) throws InvalidProtocolBufferNanoException
    {
        // Before any parse, sessionKey and so getSessionKey are null.
        NameHolder item = NameHolder.parseFrom(buffer);

        sessionKey = item.name;
    }


    public String getSessionKey()
    {
        return sessionKey;
    }

}
