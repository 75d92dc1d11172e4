/*
 * Holds a MessageType set by the constructor or setter; parsing a payload does nothing.
 */
package app.message;

import app.net.message.MessageType;
import app.net.message.ProtobufMessage;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

public class MsgTypeMessage extends ProtobufMessage
{
	private MessageType msgType;
	public MsgTypeMessage(final MessageType muTp)
	{
		this.msgType = muTp;
	}
	public MessageType getMsgType()
	{
		return this.msgType;
	}
	/**
	 * The payload is ignored, so msgType keeps whatever was last set.
	 */
	@Override
    public void parseFrom4(final byte[] bytes)
		throws InvalidProtocolBufferNanoException
    {
    }
	public void setMsgType(final MessageType msgType)
	{
		this.msgType = msgType;
	}

	/**
	 * Leaves msgType null.
	 */
	public MsgTypeMessage()
	{ }

	private static final long serialVersionUID = -671482655296145797L;
}
