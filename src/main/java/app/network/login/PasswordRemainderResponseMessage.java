/*
 * Decodes the reply to a password reminder request. A size message is read from the raw bytes, and
 * its size field is mapped to a LoginCheckStatus.
 */
package app.network.login;

import app.account.LoginCheckStatus;
import app.net.message.ProtobufMessage;
import app.proto.messages2.MessageTypes2;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

public class PasswordRemainderResponseMessage extends ProtobufMessage {

	private static final long serialVersionUID = 4181338369317608112L;
	private LoginCheckStatus status;

	public PasswordRemainderResponseMessage() {
		super();
	}

	@Override
	public void parseFrom4(byte[] data) throws InvalidProtocolBufferNanoException {

		final MessageTypes2.SizeMessage sizeMessage = MessageTypes2.SizeMessage.parseFromBytes(data);
		// Status stays null until this assignment runs. If decoding the bytes throws, the previous
		// value is kept.
		this.status = LoginCheckStatus.valueOf(sizeMessage.size);

	}

	public LoginCheckStatus getStatus() {
		return status;
	}

	@Override
	public String toString() {
		return "PasswordRemainderResponseMessage{" + "status=" + status + '}';
	}
}
