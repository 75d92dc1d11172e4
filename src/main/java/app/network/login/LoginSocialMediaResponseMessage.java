/*
 * Decodes a deprecated social-media login reply held in a count-plus-detail message. The count
 * becomes a SocialLoginStatus, and the detail, when set, becomes the User2 returned by getUser.
 */
package app.network.login;

import app.account.SocialLoginStatus;
import app.net.message.ProtobufMessage;
import app.proto.messages2.MessageTypes2;
import app.user.User2;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

@Deprecated
public class LoginSocialMediaResponseMessage extends ProtobufMessage {

	private static final long serialVersionUID = 5014395311733496828L;
	private SocialLoginStatus status;
	private User2 user;

	public LoginSocialMediaResponseMessage() {
		// The default empty user keeps getUser non-null when the detail field is missing.
		user = new User2();
	}

	@Override
	public void parseFrom4(byte[] data) throws InvalidProtocolBufferNanoException {

		final MessageTypes2.CountDetailMessage messageResponse = MessageTypes2.CountDetailMessage.parseFrom(data);

		status = SocialLoginStatus.valueOf(messageResponse.count);
		// Guarding on null keeps a missing detail from reaching the User2 constructor. In that
		// case the earlier user stays in place.
		if (messageResponse.detail != null) {
			this.user = new User2(messageResponse.detail);
		}

	}

	public SocialLoginStatus getStatus() {
		return status;
	}

	public User2 getUser() {
		return user;
	}

	@Override
	public String toString() {
		return "LoginSocialMediaResponseMessage{" + "status=" + status + ", user=" + user + '}';
	}
}
