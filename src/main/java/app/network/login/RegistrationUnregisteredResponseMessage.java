/*
 * Decodes the reply for an unregistered account. An offset message is read from the raw bytes, its
 * count becomes an AccountUpdateStatus, and its duration, when present, becomes the user id.
 */
package app.network.login;

import app.account.AccountUpdateStatus;
import app.net.message.ProtobufMessage;
import app.proto.messages2.MessageTypes2;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

public class RegistrationUnregisteredResponseMessage extends ProtobufMessage {

	private static final long serialVersionUID = -3129556827302237025L;
	private AccountUpdateStatus status;
	private long userId;

	public RegistrationUnregisteredResponseMessage() {
		super();
		// Zero is what getUserId reports when the reply carries no duration, because the field is
		// copied only when present.
		this.userId = 0;
	}

	@Override
	public void parseFrom4(byte[] data) throws InvalidProtocolBufferNanoException {

		final MessageTypes2.OffsetMessage mProtoOffset = MessageTypes2.OffsetMessage.parseFromBytes(data);
		status = AccountUpdateStatus.valueOf(mProtoOffset.count);

		if (mProtoOffset.hasDuration()) {
			this.userId = mProtoOffset.getDuration();
		}

	}

	public AccountUpdateStatus getStatus() {
		return status;
	}

	@Override
	public String toString() {
		return "RegistrationUnregisteredResponseMessage{" + "status=" + status + ", userId=" + userId + '}';
	}

	public long getUserId() {
		return userId;
	}
}
