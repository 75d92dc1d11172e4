/*
 * Decodes a registration reply carried in a metrics message. The count becomes a
 * ProfileEditStatus, the start and end times carry the activation id and the user id, the label
 * carries a token, and the tags become the nickname list. All values are taken from a single
 * parse.
 */
package app.network.login;

import app.account.ProfileEditStatus;
import app.net.message.ProtobufMessage;
import app.proto.messages2.MessageTypes2;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.util.ArrayList;
import java.util.List;

public class RegistrationResponseMessage extends ProtobufMessage {

	private static final long serialVersionUID = -1738315751179259552L;
	private ProfileEditStatus status;
	private long activationId;
	private long userId;
	private List<String> nickNames;
	private String token;

	public RegistrationResponseMessage() {
		super();
	}

	@Override
	public void parseFrom4(byte[] data) throws InvalidProtocolBufferNanoException {

		final MessageTypes2.Metrics response = MessageTypes2.Metrics.parseFrom(data);

		this.status = ProfileEditStatus.valueOf(response.count);
		// Unlike the optional fields read elsewhere, these are read without presence checks. An
		// unset field therefore yields whatever its getter returns instead of keeping an earlier
		// value.
		this.activationId = response.getStartTime();
		this.userId = response.getEndTime();
		this.token = response.getLabel();
		// The list is rebuilt on every parse. Before the first parse, getNickNames returns null,
		// and a reply without tags gives an empty list.
		nickNames = new ArrayList<String>();
		for (String s : response.tags) {
			nickNames.add(s);
		}

	}

	public ProfileEditStatus getStatus() {
		return status;
	}

	public long getActivationId() {
		return activationId;
	}

	public String getToken() {
		return token;
	}

	@Override
	public String toString() {
		return "RegistrationResponseMessage{" + "status=" + status + ", activationId=" + activationId + ", userId=" + userId + ", nickNames=" + nickNames + '}';
	}

	public List<String> getNickNames() {
		return nickNames;
	}

	public long getUserId() {
		return userId;
	}
}
