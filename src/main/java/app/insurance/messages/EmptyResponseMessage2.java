/*
 * Stands for a server response with no body: parseFrom4 ignores the buffer, so an instance carries
 * no fields after parsing.
 */
package app.insurance.messages;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import app.net.message.ProtobufMessage;

/**
 * Empty response message.
 */
public class EmptyResponseMessage2 extends ProtobufMessage
{
    @Override
    public void parseFrom4(byte[] buffer) throws InvalidProtocolBufferNanoException
    {
        // NOP
    }
}
