/*
 * Decodes the reply for continuing without registration. The kind field becomes a
 * NickChangeStatus, the optional size and timestamp fill activationId and userId, and the tags
 * become proposed nicknames. The handling matches the Facebook registration reply; only the
 * message type and the status enum differ.
 */
package app.network.login;

import app.account.NickChangeStatus;
import app.net.message.ProtobufMessage;
import app.proto.messages2.MessageTypes2;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.util.ArrayList;
import java.util.List;

public class WithoutRegistrationResponseMessage extends ProtobufMessage {

	private static final long serialVersionUID = -357050831218746148L;
	private NickChangeStatus status;
	private long activationId;
	private long userId;
	private List<String> proposalNicknames;

	public WithoutRegistrationResponseMessage() {
		super();
		// Zeroed ids mean absent, because parseFrom4 copies each one only when its field is
		// present.
		activationId = 0;
		userId = 0;
	}

	@Override
	public void parseFrom4(byte[] data) throws InvalidProtocolBufferNanoException {
		MessageTypes2.CacheStats unregisteredResponse = MessageTypes2.CacheStats.parseFrom(data);
		// Status is assigned before the optional fields, so every successful parse replaces it.
		// The ids may keep their earlier values.
		status = NickChangeStatus.valueOf(unregisteredResponse.kind);

		if (unregisteredResponse.hasSize()) {
			activationId = unregisteredResponse.getSize();
		}

		if (unregisteredResponse.hasTimestamp()) {
			userId = unregisteredResponse.getTimestamp();
		}

		// Each parse builds a new list and swaps it in whole, so earlier proposals are dropped.
		// With no tags the result is an empty list, not null.
		List<String> proposalNickNames = new ArrayList<String>();
		for (String nick : unregisteredResponse.tags) {
			proposalNickNames.add(nick);
		}
		this.proposalNicknames = proposalNickNames;
	}

	public long getActivationId() {
		return activationId;
	}

	public List<String> getProposalNicknames() {
		return proposalNicknames;
	}

	@Override
	public String toString() {
		return "WithoutRegistrationResponseMessage{" + "status=" + status + ", activationId=" + activationId + ", userId=" + userId + ", proposalNickNames=" + proposalNicknames + '}';
	}

	public NickChangeStatus getStatus() {
		return status;
	}

	public long getUserId() {
		return userId;
	}
}
