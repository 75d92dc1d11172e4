/*
 * Handles a reply that carries no data: the bytes are decoded as an EmptyAck only to check that
 * they are well-formed, and nothing is kept.
 */
package app.insurance.messages;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import app.net.message.ProtobufMessage;
import app.proto.messages2.Messages13;

public class EmptyResponseMessage extends ProtobufMessage {

	private static final long serialVersionUID = -2189716493715681167L;

	@Override
	public void parseFrom4(byte[] buffer) throws InvalidProtocolBufferNanoException {
		Messages13.EmptyAck.parseFrom(buffer);
	}

}
