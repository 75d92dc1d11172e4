/*
 * Accepts and discards any body: parseFrom4 never reads the bytes and never throws, so even an
 * empty body is accepted.
 */
package app.network.dashboard;

import app.net.message.PassthroughMessage;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

public class EmptyMessage extends PassthroughMessage {
	private static final long serialVersionUID = 4118513509203560886L;

	@Override
	public void parseFrom4(byte[] body) throws InvalidProtocolBufferNanoException {
	}
}
