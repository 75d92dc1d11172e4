/*
 * Decodes a social-media registration reply shaped as a time window. The count becomes a
 * SocialRegistrationStatus, the optional start and end nanos carry the activation id and the user
 * id, and the labels are copied as proposed nicknames. Callers read these through the getters
 * after parseFrom4.
 */
package app.network.login;

import app.account.SocialRegistrationStatus;
import app.net.message.ProtobufMessage;
import app.proto.messages2.MessageTypes2;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.util.ArrayList;
import java.util.List;

public class RegistrationSocialMediaResponseMessage extends ProtobufMessage {

	private static final long serialVersionUID = 5014395311733496828L;
	private SocialRegistrationStatus status;
	private long activationId;
	private long userId;
	private List<String> proposalNicknames;

	public RegistrationSocialMediaResponseMessage() {
		super();
		// Zero is kept for any id whose field the reply does not carry.
		this.activationId = 0;
		this.userId = 0;
	}

	@Override
	public void parseFrom4(byte[] data) throws InvalidProtocolBufferNanoException {

		final MessageTypes2.TimeWindow registrationResponse = MessageTypes2.TimeWindow.parseFrom(data);

		status = SocialRegistrationStatus.valueOf(registrationResponse.count);
		// Each id is copied only when its has-check passes. For example, a reply with end nanos
		// but no start nanos sets userId and leaves activationId at 0.
		if (registrationResponse.hasStartNanos()) {
			this.activationId = registrationResponse.getStartNanos();
		}

		if (registrationResponse.hasEndNanos()) {
			this.userId = registrationResponse.getEndNanos();
		}

		// The list is filled locally and assigned at the end. A fresh instance therefore returns
		// null from getProposalNicknames, and an empty labels array gives an empty list that
		// replaces any earlier proposals.
		ArrayList<String> nickNames = new ArrayList<String>();
		for (String nick : registrationResponse.labels) {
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
		return "RegistrationSocialMediaResponseMessage{" + "status=" + status + ", activationId=" + activationId + ", userId=" + userId + ", proposalNicknames=" + proposalNicknames + '}';
	}

	public SocialRegistrationStatus getStatus() {
		return status;
	}

	public long getUserId() {
		return userId;
	}
}
