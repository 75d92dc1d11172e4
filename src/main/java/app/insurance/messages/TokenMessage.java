/*
 * Decodes a response holding a single token: parseFrom4 reads a TextHolder record and keeps its
 * text, which getToken returns, or null if nothing has been parsed yet.
 */
package app.insurance.messages;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import app.net.message.ProtobufMessage;
import app.proto.messages2.Messages13.TextHolder;
/**
 * Response message with a token.
 */
public class TokenMessage extends ProtobufMessage
{
    private static final long serialVersionUID = 5579559501686983663L;

    /**
     * Received token.
     */
    private String token;

    @Override
    public void parseFrom4(byte[] buffer) throws InvalidProtocolBufferNanoException
    {
        // A malformed buffer throws here and leaves token unchanged.
        TextHolder item = TextHolder.parseFrom(buffer);

        token = item.text;
    }


    public String getToken()
    {
        return token;
    }
}
