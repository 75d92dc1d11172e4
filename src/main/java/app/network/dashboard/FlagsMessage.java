/*
 * Copies three fields of a page-window body into TripInfo: startIndex becomes the count, endIndex
 * the id, and inclusive the enabled flag.
 */
package app.network.dashboard;

import app.gps.model.TripInfo;
import app.net.message.PassthroughMessage;
import app.proto.messages2.Messages3;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

public class FlagsMessage extends PassthroughMessage implements TripInfo {
	private static final long serialVersionUID = 2454912367239894555L;

	private boolean enabled;
	private int count;
	private int subtotal;

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public void parseFrom4(final byte[] body) throws InvalidProtocolBufferNanoException {
		final Messages3.PageWindow frame = Messages3.PageWindow.parseFrom(body);
		this.count = frame.startIndex;
		this.subtotal = frame.endIndex;
		this.enabled = frame.inclusive;
	}

	@Override
	public int getId() {
		// The id is the window's endIndex, stored in subtotal by parseFrom4. It is 0 before any
		// parse.
		return this.subtotal;
	}
}
