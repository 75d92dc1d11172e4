/*
 * Decodes a deprecated Facebook login reply. Its index field becomes a FacebookLoginStatus, and
 * the nested page, when present, replaces the default user. Callers read status and user after
 * parseFrom4.
 */
package app.network.login;

import app.account.FacebookLoginStatus;
import app.net.message.ProtobufMessage;
import app.proto.messages2.MessageTypes2;
import app.user.User2;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

@Deprecated
public class LoginFacebookResponseMessage extends ProtobufMessage {

	private static final long serialVersionUID = 7919071615080176920L;
	private FacebookLoginStatus status;
	private User2 user;

	public LoginFacebookResponseMessage() {
		// Starting with an empty User2 keeps getUser non-null, even when the reply carries no
		// page.
		user = new User2();
	}

	@Override
	public void parseFrom4(byte[] data) throws InvalidProtocolBufferNanoException {

		final MessageTypes2.PageRequest pageResponse = MessageTypes2.PageRequest.parseFrom(data);

		status = FacebookLoginStatus.valueOf(pageResponse.index);
		// Without a page, the user already held is kept. On a fresh instance that is the empty
		// default.
		if (pageResponse.page != null) {
			this.user = new User2(pageResponse.page);
		}

	}

	public FacebookLoginStatus getStatus() {
		return status;
	}

	public User2 getUser() {
		return user;
	}

	@Override
	public String toString() {
		return "LoginFacebookResponseMessage{" + "status=" + status + ", user=" + user + '}';
	}

}
