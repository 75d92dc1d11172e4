/*
 * Response type whose parseFrom4 reads nothing from the buffer, so any received bytes are dropped
 * unread.
 */
package app.insurance.messages;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import app.net.message.ProtobufMessage;

public class EmptyStatusMessage extends ProtobufMessage
{
    @Override
    public void parseFrom4(byte[] buffer) throws InvalidProtocolBufferNanoException
    {
        // Nemá žádná data
    }
}
