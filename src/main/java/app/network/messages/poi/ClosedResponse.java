/*
 * Handles a reply that carries no fields to read; parsing ignores the bytes.
 */
package app.network.messages.poi;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import app.net.message.ProtobufMessage;

public class ClosedResponse extends ProtobufMessage {
    private static final long serialVersionUID = -101331982545929493L;

    @Override
    public void parseFrom4(byte[] data) throws InvalidProtocolBufferNanoException {


    }
}
