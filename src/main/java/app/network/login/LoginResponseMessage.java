/*
 * Decodes the main login reply. The index becomes a LoginStatus, and the optional nested page
 * becomes the User2. The defaults set in the constructor are what the getters report before
 * parsing, and the user default is also kept when the page is absent.
 */
package app.network.login;

import app.account.LoginStatus;
import app.net.message.ProtobufMessage;
import app.proto.messages2.MessageTypes2;
import app.user.User2;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

public class LoginResponseMessage extends ProtobufMessage {

	private static final long serialVersionUID = -7822209769139286678L;
	private User2 user;
	private LoginStatus status;

	public LoginResponseMessage() {
		user = new User2();
		// UNKNOWN is what getStatus reports until parseFrom4 assigns a decoded value.
		status = LoginStatus.UNKNOWN;
	}

	@Override
	public void parseFrom4(byte[] data) throws InvalidProtocolBufferNanoException {

		final MessageTypes2.PageResponse pageResponse = MessageTypes2.PageResponse.parseFrom(data);
		status = LoginStatus.valueOf(pageResponse.index);
		if (pageResponse.page != null) {
			this.user = new User2(pageResponse.page);
		}

	}

	public LoginStatus getStatus() {
		return status;
	}

	public User2 getUser() {
		return user;
	}

	@Override
	public String toString() {
		return "LoginResponseMessage{" + "responseStatus=" + status + ", user=" + user + '}';
	}
}
