/*
 * Request type that subclasses fill from raw protobuf bytes through parseFrom.
 */
package app.net.message;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

public abstract class ParsableMessage extends ProtobufRequest {
    public abstract void parseFrom(byte[] data) throws InvalidProtocolBufferNanoException;
}
