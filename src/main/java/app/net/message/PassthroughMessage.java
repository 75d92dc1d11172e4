/*
 * Message whose default processResponse ignores the request and returns the response bytes
 * unchanged.
 */
package app.net.message;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

public abstract class PassthroughMessage extends ProtobufMessage {
    public byte[] processResponse(byte[] request, byte[] response) throws InvalidProtocolBufferNanoException {
        return response;
    }
}
