package app.message;

import app.net.message.ProtobufMessage;
import app.message.ResponseStatusMessage.ResponseStatus;
import app.proto.messages2.Messages12.LevelMessage;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

public class StatusResponseMessage extends ProtobufMessage
{
	private ResponseStatus status;
	public ResponseStatus getStatus()
	{
		return this.status;
	}
	@Override
	public void parseFrom4(final byte[] bytes)
		throws InvalidProtocolBufferNanoException
	{
		// Status is null until parsed or set. The level field is mapped through
		// ResponseStatus.valueOf.
		this.status = ResponseStatus.valueOf(LevelMessage.parseFrom(bytes).level);
	}
	public void setStatus(final ResponseStatus status)
	{
		this.status = status;
	}
}
