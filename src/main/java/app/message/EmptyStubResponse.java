/*
 * Response with a parseFrom that does nothing: the buffer is ignored and no state is kept.
 */
package app.message;

import app.net.message.ProtobufMessage;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

public class EmptyStubResponse extends ProtobufMessage {

    @Override
    public void parseFrom(byte[] buffer) throws InvalidProtocolBufferNanoException {

    }
}
