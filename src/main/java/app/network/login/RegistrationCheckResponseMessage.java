/*
 * Decodes a registration check reply and exposes it through the JourneyStatus interface. The level
 * field becomes a SocialMediaLinkStatus. Whether a timestamp is present decides the finished flag,
 * and the timestamp itself is reported as progress, stored in userId.
 */
package app.network.login;

import app.account.SocialMediaLinkStatus;
import app.net.message.ProtobufMessage;
import app.network.journey.JourneyStatus;
import app.proto.messages2.MessageTypes2;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

public class RegistrationCheckResponseMessage extends ProtobufMessage implements JourneyStatus {

	private SocialMediaLinkStatus status;
	private boolean active;
	private long userId;

	@Override
	public long getProgress() {
		return userId;
	}

	@Override
	public boolean isFinished() {
		return active;
	}

	@Override
	public SocialMediaLinkStatus getStatus() {
		return status;
	}

	@Override
	public void parseFrom4(byte[] data) throws InvalidProtocolBufferNanoException {

		final MessageTypes2.TimestampedMessage response = MessageTypes2.TimestampedMessage.parseFrom(data);

		status = SocialMediaLinkStatus.valueOf(response.level);
		// isFinished is true exactly when the reply has a timestamp. Without one, userId keeps its
		// prior value, which is zero on a fresh instance.
		active = response.hasTimestamp();
		if (active) {
			userId = response.getTimestamp();
		}

	}

}
