/*
 * Decodes a sign-up reply whose payload is a single count field and maps that count to a
 * SignUpStatus. Callers read the result through getStatus once parseFrom4 has run.
 */
package app.network.login;

import app.account.SignUpStatus;
import app.net.message.ProtobufMessage;
import app.proto.messages2.MessageTypes2;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

public class CheckEmailResponseMessage extends ProtobufMessage {

	private static final long serialVersionUID = 2816613252360052293L;
	private SignUpStatus status;

	@Override
	public void parseFrom4(byte[] data) throws InvalidProtocolBufferNanoException {
		MessageTypes2.CountMessage2 message = MessageTypes2.CountMessage2.parseFrom(data);
		// Status stays null until this line runs. A decoding failure above leaves it unchanged.
		status = SignUpStatus.valueOf(message.count);
	}

	public SignUpStatus getStatus() {
		return status;
	}

	@Override
	public String toString() {
		return "CheckEmailResponseMessage{" + "emailStatus=" + status + '}';
	}

}
