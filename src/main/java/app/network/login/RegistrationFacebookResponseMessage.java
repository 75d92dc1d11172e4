/*
 * Decodes a Facebook registration reply. The kind field becomes a RegistrationStatus, the optional
 * size and timestamp fields fill activationId and userId, and the tags are copied into a list of
 * proposed nicknames. The getters reflect the reply only after parseFrom4 has run.
 */
package app.network.login;

import app.account.RegistrationStatus;
import app.net.message.ProtobufMessage;
import app.proto.messages2.MessageTypes2;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.util.ArrayList;
import java.util.List;

public class RegistrationFacebookResponseMessage extends ProtobufMessage {

	private static final long serialVersionUID = 5014395311733496828L;
	private RegistrationStatus status;
	private long activationId;
	private long userId;
	private List<String> proposalNicknames;

	public RegistrationFacebookResponseMessage() {
		super();
		// Zero stands for an absent id, because the matching fields are copied only when the reply
		// has them.
		this.activationId = 0;
		this.userId = 0;
	}

	@Override
	public void parseFrom4(byte[] data) throws InvalidProtocolBufferNanoException {

		final MessageTypes2.RecordStats response = MessageTypes2.RecordStats.parseFrom(data);

		status = RegistrationStatus.valueOf(response.kind);
		// The has-checks keep absent fields from overwriting the ids. For example, a reply with a
		// timestamp but no size sets userId and leaves activationId at 0.
		if (response.hasSize()) {
			this.activationId = response.getSize();
		}

		if (response.hasTimestamp()) {
			this.userId = response.getTimestamp();
		}

		// A fresh list is filled and assigned only after the loop. So proposalNicknames is null
		// before parsing, and it holds an empty list when the reply has no tags.
		ArrayList<String> nickNames = new ArrayList<String>();
		for (String nick : response.tags) {
			nickNames.add(nick);
		}
		this.proposalNicknames = nickNames;

	}

	public long getActivationId() {
		return activationId;
	}

	public List<String> getProposalNicknames() {
		return proposalNicknames;
	}

	@Override
	public String toString() {
		return "RegistrationFacebookResponseMessage{" + "status=" + status + ", activationId=" + activationId + ", userId=" + userId + ", proposalNicknames=" + proposalNicknames + '}';
	}

	public RegistrationStatus getStatus() {
		return status;
	}

	public long getUserId() {
		return userId;
	}
}
