/*
 * Response type with no fields whose parseFrom4 ignores the payload, so any bytes, including none,
 * are accepted.
 */
package app.message;

import app.net.message.ProtobufMessage;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

public class EmptyMessage extends ProtobufMessage
{
	public EmptyMessage()
	{ }
	@Override
	public void parseFrom4(final byte[] bytes)
		throws InvalidProtocolBufferNanoException
	{ }

}
