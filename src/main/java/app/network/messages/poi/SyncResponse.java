/*
 * Handles a reply that carries no fields to read; parsing ignores the bytes.
 */
package app.network.messages.poi;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import app.net.message.ProtobufMessage;

public class SyncResponse extends ProtobufMessage {
    private static final long serialVersionUID = -2615052667550056373L;

    @Override
    public void parseFrom4(byte[] data) throws InvalidProtocolBufferNanoException {

    }

}
