/*
 * Decodes a body holding a single kind number into a CodeStatus, which ServiceHolder exposes as
 * getService.
 */
package app.network.dashboard;

import app.dashboard.profile.ServiceHolder;
import app.dashboard.profile.code.CodeStatus;
import app.net.message.PassthroughMessage;
import app.proto.messages2.Messages3;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

public class StatusMessage extends PassthroughMessage implements ServiceHolder {
	private static final long serialVersionUID = 1222678214289285900L;

	/**
	 * Null until the first successful parse; a parse that throws leaves it as it was.
	 */
	private CodeStatus status;

	@Override
	public CodeStatus getService() {
		return status;
	}

	@Override
	public void parseFrom4(byte[] body) throws InvalidProtocolBufferNanoException {
		status = CodeStatus.valueOf(Messages3.KindMessage.parseFrom(body).getKind());
	}
}
